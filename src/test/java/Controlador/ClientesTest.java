/*
 * Drives the client maintenance window through its controller against the real database, pressing
 * buttons as a user would and checking both the table and the stored rows. Before each test two
 * fresh clients are inserted ahead of the controller start, so its first load already shows them.
 */
package Controlador;

import static Controlador.Pruebas.*;
import static org.junit.jupiter.api.Assertions.*;

import Vista.jfMantenimientoCliente;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientesTest {

    jfMantenimientoCliente vista = new jfMantenimientoCliente();
    /**
     * A nanoTime suffix keeps leftover rows from matching; idAna holds the generated id as text to
     * compare with the id field.
     */
    String ana = unico("Ana "), beto = unico("Beto "), idAna;

    @BeforeEach
    void iniciar() throws Exception {
        String sql = "INSERT INTO clientes (nombre, direccion) VALUES (?, 'Calle 1') RETURNING idCliente";
        idAna = valor(sql, ana);
        valor(sql, beto);
        new ControllerClientes(vista).iniciar();
    }

    @Test
    void listaBuscaYRefresca() throws Exception {
        assertTrue(columna(vista.TableDatosClientes, 1).containsAll(List.of(ana, beto)));
        vista.txtBuscar.setText(ana);
        pulsar(vista.btBuscar);
        // The search is a substring match, and the unique suffix makes Ana's the only name
        // containing it.
        assertEquals(List.of(ana), columna(vista.TableDatosClientes, 1));
        pulsar(vista.btRefrescar);
        // After refresh the table holds every client; counts compare as text because valor returns
        // strings.
        assertEquals(valor("SELECT COUNT(*) FROM clientes"), "" + vista.TableDatosClientes.getRowCount());
    }

    @Test
    void agregaYCancela() throws Exception {
        String nuevo = unico("Carla ");
        vista.txtNombre.setText(nuevo);
        vista.txtDireccion.setText("Av 3");
        // pulsar returns exactly the dialogs shown, so any extra message fails this equality.
        assertEquals(List.of("Cliente registrado con exito"), pulsar(vista.btGuardar));
        assertEquals("Av 3", valor("SELECT direccion FROM clientes WHERE nombre = ?", nuevo));
        assertEquals("", vista.txtNombre.getText());
        assertTrue(columna(vista.TableDatosClientes, 1).contains(nuevo));
        vista.txtNombre.setText("x");
        pulsar(vista.btCancelar);
        assertEquals("", vista.txtNombre.getText());
    }

    @Test
    void editaLaFilaSeleccionada() throws Exception {
        // Selecting the row fires the listener that fills the form, which is how txtID gets Ana's
        // id.
        seleccionar(vista.TableDatosClientes, 1, ana);
        assertEquals(idAna, vista.txtID.getText());
        vista.txtDireccion.setText("Calle Nueva");
        assertEquals(List.of("Cliente actualizado con exito"), pulsar(vista.btEditar));
        assertEquals("Calle Nueva", valor("SELECT direccion FROM clientes WHERE idCliente = ?", idAna));
    }

    @Test
    void eliminaLaFilaSeleccionada() throws Exception {
        seleccionar(vista.TableDatosClientes, 1, beto);
        assertEquals(List.of("El cliente fue Eliminado con exito"), pulsar(vista.btEliminar));
        assertNull(valor("SELECT idCliente FROM clientes WHERE nombre = ?", beto));
        assertFalse(columna(vista.TableDatosClientes, 1).contains(beto));
    }

    @Test
    void avisaCamposVaciosYSinSeleccion() throws Exception {
        String antes = valor("SELECT COUNT(*) FROM clientes");
        vista.txtDireccion.setText("Calle 4");
        // Each empty required field gets its own message and writes no row, as the unchanged count
        // below confirms.
        assertEquals(List.of("Debe ingresar un nombre"), pulsar(vista.btGuardar));
        vista.txtNombre.setText("Dora");
        vista.txtDireccion.setText("");
        assertEquals(List.of("Debe Ingresar una Direccion"), pulsar(vista.btGuardar));
        assertEquals(antes, valor("SELECT COUNT(*) FROM clientes"));
        // No row is selected here, so edit and delete both refuse with a message.
        assertEquals(List.of("Debe seleccionar un registro en la tabla para editar"), pulsar(vista.btEditar));
        assertEquals(List.of("Debe Seleccionar un registro en la tabla..."), pulsar(vista.btEliminar));
    }
}
