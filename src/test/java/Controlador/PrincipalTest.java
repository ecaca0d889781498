/*
 * Opens the main window, checks it shows the schema's user id, and clicks each menu item twice,
 * expecting one more showing window of the matching screen per click.
 */
package Controlador;

import static Controlador.Pruebas.*;
import static org.junit.jupiter.api.Assertions.*;

import Vista.jfAnularVentas;
import Vista.jfMantenimientoCliente;
import Vista.jfMantenimientoVehiculos;
import Vista.jfRegistrarVentas;
import Vista.jfVentanaPrincipal;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class PrincipalTest {

    // Ventanas visibles de la clase dada
    static List<Frame> visibles(Class<?> clase) {
        return Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && clase.isInstance(f)).toList();
    }

    @Test
    void muestraElUsuarioYAbreCadaPantalla() throws Exception {
        JMenuBar barra = new jfVentanaPrincipal().getJMenuBar();
        assertEquals(valor("SELECT idUsuario FROM usuarios"), jfVentanaPrincipal.lblIdUsuario.getText());
        Class<?>[] pantallas = {jfMantenimientoCliente.class, jfMantenimientoVehiculos.class,
            jfRegistrarVentas.class, jfAnularVentas.class};
        for (int i = 0; i < pantallas.length; i++) {
            for (int vez = 1; vez <= 2; vez++) {
                // Screen i is item i%2 of menu i/2: 0 and 1 under Mantenimiento, 2 and 3 under
                // Ventas.
                barra.getMenu(i / 2).getItem(i % 2).doClick();
                // Each click builds a new window, so after the second click two of that class are
                // showing.
                assertEquals(vez, visibles(pantallas[i]).size());
            }
        }
        jfMantenimientoCliente clientes = (jfMantenimientoCliente) visibles(jfMantenimientoCliente.class).get(0);
        assertEquals(valor("SELECT COUNT(*) FROM clientes"), "" + clientes.TableDatosClientes.getRowCount());
        // Disposes every showing frame, main window included, so later tests start with none
        // visible.
        visibles(Frame.class).forEach(Frame::dispose);
    }
}
