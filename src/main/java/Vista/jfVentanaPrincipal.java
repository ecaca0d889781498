package Vista;

import Controlador.ControllerAnularVenta;
import Controlador.ControllerClientes;
import Controlador.ControllerVehiculos;
import Controlador.ControllerVenta;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** Ventana principal: su menu abre cada pantalla; es el inicio del programa. */
public class jfVentanaPrincipal extends JFrame {

    // Id del usuario a cuyo nombre se registran las ventas: el unico usuario del esquema
    public static JLabel lblIdUsuario = new JLabel("1");

    public jfVentanaPrincipal() {
        super("Concesionario");
        JMenu mantenimiento = new JMenu("Mantenimiento"), ventas = new JMenu("Ventas");
        // Cada opcion crea la vista y su controlador, lo inicia una vez y muestra la vista
        mantenimiento.add("Clientes").addActionListener(e -> {
            jfMantenimientoCliente vista = new jfMantenimientoCliente();
            new ControllerClientes(vista).iniciar();
            vista.setVisible(true);
        });
        mantenimiento.add("Vehiculos").addActionListener(e -> {
            jfMantenimientoVehiculos vista = new jfMantenimientoVehiculos();
            new ControllerVehiculos(vista).iniciar();
            vista.setVisible(true);
        });
        ventas.add("Registrar Venta").addActionListener(e -> {
            jfRegistrarVentas vista = new jfRegistrarVentas();
            new ControllerVenta(vista).iniciar();
            vista.setVisible(true);
        });
        ventas.add("Anular Venta").addActionListener(e -> {
            jfAnularVentas vista = new jfAnularVentas();
            new ControllerAnularVenta(vista).iniciar();
            vista.setVisible(true);
        });
        JMenuBar barra = new JMenuBar();
        barra.add(mantenimiento);
        barra.add(ventas);
        setJMenuBar(barra);
        JPanel panel = new JPanel();
        panel.add(new JLabel("Usuario:"));
        panel.add(lblIdUsuario);
        add(panel);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(400, 200);
        setLocationRelativeTo(null);
    }

    // Inicio del programa
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new jfVentanaPrincipal().setVisible(true));
    }
}
