/*
 * Builds the sale cancellation window: a search bar with a Placa/Cliente choice, a text box and
 * Buscar, Refrescar and Anular buttons, above a scrollable table of sales; all components are
 * public fields the controller uses.
 */
package Vista;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/** Anulacion de ventas: busqueda por placa o cliente, tabla de ventas y boton Anular. */
public class jfAnularVentas extends JFrame {

    /**
     * These match the criterio the sale DAO checks: "Cliente" filters by client name, anything
     * else by plate.
     */
    public JComboBox<String> cbOpciones = new JComboBox<>(new String[]{"Placa", "Cliente"});
    public JTextField txtBuscar = new JTextField(15);
    public JButton btBuscar = new JButton("Buscar"), btRefrescar = new JButton("Refrescar"),
            btAnular = new JButton("Anular");
    // Columnas: id de venta, id de vehiculo, placa, cliente, fecha, hora
    public JTable TableVentas = new JTable(new DefaultTableModel(
            new Object[]{"ID Venta", "ID Vehiculo", "Placa", "Cliente", "Fecha", "Hora"}, 0));

    public jfAnularVentas() {
        super("Anular Ventas");
        JPanel botones = new JPanel();
        for (JComponent c : new JComponent[]{new JLabel("Buscar por"), cbOpciones, txtBuscar, btBuscar,
            btRefrescar, btAnular}) {
            botones.add(c);
        }
        add(botones, BorderLayout.NORTH);
        add(new JScrollPane(TableVentas), BorderLayout.CENTER);
        // Closing disposes only this window, so the main window and program keep running.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }
}
