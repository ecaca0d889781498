/*
 * Tests registering a sale with ControllerVenta and annulling one with ControllerAnularVenta,
 * using rows that the venta helper inserts directly. Each test seeds its data first and only then
 * starts a controller, so the combos and tables it loads include the new rows. The tests then
 * select items, press buttons, and check both the returned messages and the venta and vehiculos
 * tables. A sale annulled on one screen is checked for by starting the registration screen again.
 */
package Controlador;

import static Controlador.Pruebas.*;
import static org.junit.jupiter.api.Assertions.*;

import Vista.jfAnularVentas;
import Vista.jfRegistrarVentas;

import java.util.List;

import org.junit.jupiter.api.Test;

class VentasTest {

    jfRegistrarVentas registro = new jfRegistrarVentas();
    jfAnularVentas anulacion = new jfAnularVentas();

    // Un vehiculo Hilux, un cliente y, si vendido, su venta; devuelve el id de la venta o "vehiculo cliente"
    static String venta(String placa, String cliente, boolean vendido) throws Exception {
        // The vehicle gets the given vendido flag, so unsold seeds can show up for sale and sold
        // ones can carry a sale row.
        String v = valor("INSERT INTO vehiculos (placa, modelo, vendido) VALUES (?, 'Hilux', ?) RETURNING idVehiculos",
                placa, vendido);
        String c = valor("INSERT INTO clientes (nombre, direccion) VALUES (?, 'Calle 2') RETURNING idCliente", cliente);
        // An unsold seed returns "vehicleId clientId" in the same form the test builds from txtIDV
        // and txtIDC. A sold seed returns only the new idVenta, recorded under user 1 at the
        // current date and time.
        return vendido ? valor("INSERT INTO venta (idVehiculo, idCliente, idUsuario, fecha, hora)"
                + " VALUES (?, ?, 1, CURDATE(), CURTIME()) RETURNING idVenta", v, c) : v + " " + c;
    }

    @Test
    void registraLaVentaYMarcaVendido() throws Exception {
        String placa = unico("V-"), cliente = unico("Cliente "), ids = venta(placa, cliente, false);
        new ControllerVenta(registro).iniciar();
        // Vehicle entries read "plate - model", so "V-… - Hilux" picks the seeded vehicle.
        registro.cbSeleccionarVe.setSelectedIndex(items(registro.cbSeleccionarVe).indexOf(placa + " - Hilux"));
        registro.cbSeleccionarCli.setSelectedIndex(items(registro.cbSeleccionarCli).indexOf(cliente));
        assertEquals(ids, registro.txtIDV.getText() + " " + registro.txtIDC.getText());
        assertEquals(List.of("Venta agregada con exito"), pulsar(registro.btGuardar));
        // The expected text is the two seeded ids, then user 1, then vendido 1. The one-minute
        // time window keeps this match to the sale just saved.
        assertEquals(ids + " 1 1", valor("SELECT CONCAT_WS(' ', idVehiculo, idCliente, idUsuario, vendido) FROM venta"
                + " JOIN vehiculos ON idVehiculos = idVehiculo WHERE placa = ?"
                + " AND TIMESTAMP(fecha, hora) > NOW() - INTERVAL 1 MINUTE", placa));
        // Once sold, the vehicle must drop out of the selectable list.
        assertFalse(items(registro.cbSeleccionarVe).contains(placa + " - Hilux"));
    }

    @Test
    void listaYBuscaPorPlacaYPorCliente() throws Exception {
        String placa = unico("P-"), cliente = unico("Carla ");
        // A second sale makes sure the search really filters, rather than passing with a single
        // row.
        String v1 = venta(placa, cliente, true), v2 = venta(unico("Q-"), unico("Dario "), true);
        new ControllerAnularVenta(anulacion).iniciar();
        assertTrue(columna(anulacion.TableVentas, 0).containsAll(List.of(v1, v2)));
        anulacion.txtBuscar.setText(placa);
        pulsar(anulacion.btBuscar);
        // Columns 0, 2 and 3 hold the sale id, the plate and the client name.
        assertEquals(List.of(v1, placa, cliente), List.of(anulacion.TableVentas.getValueAt(0, 0),
                anulacion.TableVentas.getValueAt(0, 2), anulacion.TableVentas.getValueAt(0, 3)));
        assertEquals(1, anulacion.TableVentas.getRowCount());
        // Switching the option makes the same search box match on the client name instead of the
        // plate.
        anulacion.cbOpciones.setSelectedItem("Cliente");
        anulacion.txtBuscar.setText(cliente);
        pulsar(anulacion.btBuscar);
        assertEquals(List.of(v1), columna(anulacion.TableVentas, 0));
        pulsar(anulacion.btRefrescar);
        assertEquals(valor("SELECT COUNT(*) FROM venta"), "" + anulacion.TableVentas.getRowCount());
    }

    @Test
    void anulaLaVentaYLiberaElVehiculo() throws Exception {
        String placa = unico("R-"), idVenta = venta(placa, unico("Elena "), true);
        new ControllerAnularVenta(anulacion).iniciar();
        seleccionar(anulacion.TableVentas, 0, idVenta);
        assertEquals(List.of("Venta anulada"), pulsar(anulacion.btAnular));
        // Annulling deletes the venta row; a newly started registration screen must offer the
        // vehicle again.
        assertNull(valor("SELECT idVenta FROM venta WHERE idVenta = ?", idVenta));
        new ControllerVenta(registro).iniciar();
        assertTrue(items(registro.cbSeleccionarVe).contains(placa + " - Hilux"));
    }

    @Test
    void avisaSinVehiculoClienteNiFila() throws Exception {
        // An unsold vehicle is seeded so the vehicle combo has an entry to pick at index 1.
        venta(unico("S-"), unico("Fabio "), false);
        String antes = valor("SELECT COUNT(*) FROM venta");
        new ControllerVenta(registro).iniciar();
        assertEquals(List.of("Debe Seleccionar un vehiculo"), pulsar(registro.btGuardar));
        registro.cbSeleccionarVe.setSelectedIndex(1);
        assertEquals(List.of("Debe Seleccionar un cliente"), pulsar(registro.btGuardar));
        // Neither failed save may insert a sale.
        assertEquals(antes, valor("SELECT COUNT(*) FROM venta"));
        new ControllerAnularVenta(anulacion).iniciar();
        assertEquals(List.of("Debe seleccionar un registro"), pulsar(anulacion.btAnular));
    }
}
