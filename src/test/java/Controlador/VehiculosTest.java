/*
 * Tests the vehicle maintenance screen run by ControllerVehiculos against the live database.
 * Before each test, two vehicles with new plates are inserted through SQL, and the controller is
 * started on a fresh view so its table lists them. Each test then fills the view's fields, presses
 * its buttons and checks three things: the messages pulsar returns, the resulting rows in
 * vehiculos, and the table and form state.
 */
package Controlador;

import static Controlador.Pruebas.*;
import static org.junit.jupiter.api.Assertions.*;

import Vista.jfMantenimientoVehiculos;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VehiculosTest {

    jfMantenimientoVehiculos vista = new jfMantenimientoVehiculos();
    /**
     * JUnit builds a new instance for each test, so every test gets new plates; id1 stays empty
     * until iniciar stores the first vehicle's generated key.
     */
    String placa1 = unico("A-"), placa2 = unico("B-"), id1;

    @BeforeEach
    void iniciar() throws Exception {
        String sql = "INSERT INTO vehiculos (placa, modelo, categoria, precio) VALUES (?, 'Hilux', 'Pickup', 30000)"
                + " RETURNING idVehiculos";
        // Only the first vehicle's id is kept, because only placa1 is compared by id later; placa2
        // is reached by its plate.
        id1 = valor(sql, placa1);
        valor(sql, placa2);
        // The controller starts after the inserts, so the table it loads already contains both
        // seeded plates.
        new ControllerVehiculos(vista).iniciar();
    }

    @Test
    void listaBuscaPorPlacaYRefresca() throws Exception {
        seleccionar(vista.TableDatosVehiculos, 1, placa1);
        // The insert sets no vendido value, and the check expects the box cleared. The precio of
        // 30000 is expected back as the text "30000.0". The boolean is turned into a string so
        // both lists hold strings.
        assertEquals(List.of(id1, "Hilux", "Pickup", "30000.0", "false"), List.of(vista.txtID.getText(),
                vista.txtModelo.getText(), vista.cbCategoria.getSelectedItem(), vista.txtPrecio.getText(),
                "" + vista.SiNo.isSelected()));
        vista.txtBuscar.setText(placa2);
        pulsar(vista.btBuscar);
        assertEquals(List.of(placa2), columna(vista.TableDatosVehiculos, 1));
        pulsar(vista.btRefrescar1);
        // After a refresh, the filtered single row must give way to every row in vehiculos.
        assertEquals(valor("SELECT COUNT(*) FROM vehiculos"), "" + vista.TableDatosVehiculos.getRowCount());
    }

    @Test
    void agregaYCancela() throws Exception {
        String placa = unico("N-");
        vista.txtPlaca.setText(placa);
        vista.txtModelo.setText("Civic");
        vista.cbCategoria.setSelectedItem("SUV");
        vista.txtPrecio.setText("12500.50");
        vista.SiNo.setSelected(true);
        assertEquals(List.of("Vehiculo registrado con exito"), pulsar(vista.btGuardar1));
        // The price 12500.50 is expected back as 12500.5, and the checked SiNo box as vendido 1.
        assertEquals("Civic SUV 12500.5 1", valor(
                "SELECT CONCAT_WS(' ', modelo, categoria, precio, vendido) FROM vehiculos WHERE placa = ?", placa));
        // A successful save must clear the form and add the new plate to the table.
        assertEquals("", vista.txtPlaca.getText());
        assertTrue(columna(vista.TableDatosVehiculos, 1).contains(placa));
        vista.txtPlaca.setText("x");
        pulsar(vista.btCancelar);
        assertEquals("", vista.txtPlaca.getText());
    }

    @Test
    void editaLaFilaSeleccionada() throws Exception {
        seleccionar(vista.TableDatosVehiculos, 1, placa1);
        vista.txtModelo.setText("Tacoma");
        vista.SiNo.setSelected(true);
        assertEquals(List.of("Vehiculo actualizado con exito"), pulsar(vista.btEditar1));
        assertEquals("Tacoma Pickup 1",
                valor("SELECT CONCAT_WS(' ', modelo, categoria, vendido) FROM vehiculos WHERE idVehiculos = ?", id1));
    }

    @Test
    void eliminaLaFilaSeleccionada() throws Exception {
        seleccionar(vista.TableDatosVehiculos, 1, placa2);
        assertEquals(List.of("El Vehiculo fue Eliminado con exito"), pulsar(vista.btEliminar1));
        assertNull(valor("SELECT idVehiculos FROM vehiculos WHERE placa = ?", placa2));
        assertFalse(columna(vista.TableDatosVehiculos, 1).contains(placa2));
    }

    @Test
    void avisaPlacaVaciaYSinSeleccion() throws Exception {
        String antes = valor("SELECT COUNT(*) FROM vehiculos");
        vista.txtPrecio.setText("100");
        // Price is valid here, so the missing plate alone triggers the first message.
        assertEquals(List.of("Debe ingresar la Placa"), pulsar(vista.btGuardar1));
        vista.txtPlaca.setText(unico("C-"));
        // A comma decimal separator is rejected as an invalid price, and neither attempt may add a
        // row.
        vista.txtPrecio.setText("12500,50");
        assertEquals(List.of("Debe ingresar un precio valido"), pulsar(vista.btGuardar1));
        assertEquals(antes, valor("SELECT COUNT(*) FROM vehiculos"));
        assertEquals(List.of("Debe Seleccionar un registro en la tabla..."), pulsar(vista.btEliminar1));
        assertEquals(List.of("Debe seleccionar un registro en la tabla para editar"), pulsar(vista.btEditar1));
        // Once a row is selected, edit validation is reached, and an empty price is refused.
        seleccionar(vista.TableDatosVehiculos, 1, placa1);
        vista.txtPrecio.setText("");
        assertEquals(List.of("Debe ingresar un precio valido"), pulsar(vista.btEditar1));
    }
}
