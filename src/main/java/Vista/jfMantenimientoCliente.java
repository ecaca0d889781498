/*
 * Builds the client maintenance window: a two-column form of labelled fields, a row of buttons
 * with a name search box, and the client table. Selecting a row copies its cells into the form by
 * position, so field i shows column i; the buttons get their listeners from the controller the
 * main window creates.
 */
package Vista;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/** Mantenimiento de clientes: formulario, botones, busqueda por nombre y tabla. */
public class jfMantenimientoCliente extends JFrame {

    public JTextField txtID = new JTextField(), txtNombre = new JTextField(), txtDireccion = new JTextField(),
            txtTelefono = new JTextField(), txtEmail = new JTextField(), txtBuscar = new JTextField(15);
    public JButton btGuardar = new JButton("Guardar"), btEditar = new JButton("Editar"),
            btCancelar = new JButton("Cancelar"), btEliminar = new JButton("Eliminar"),
            btRefrescar = new JButton("Refrescar"), btBuscar = new JButton("Buscar");
    // Columnas: id, nombre, direccion, telefono, email
    public JTable TableDatosClientes = new JTable(new DefaultTableModel(
            new Object[]{"ID", "Nombre", "Direccion", "Telefono", "Email"}, 0));

    public jfMantenimientoCliente() {
        super("Mantenimiento de Clientes");
        // Field order must match the column order, since the labels and the selection listener
        // both pair field i with column i.
        JTextField[] campos = {txtID, txtNombre, txtDireccion, txtTelefono, txtEmail};
        JPanel formulario = new JPanel(new GridLayout(0, 2, 5, 5));
        for (int i = 0; i < campos.length; i++) {
            formulario.add(new JLabel(TableDatosClientes.getColumnName(i)));
            formulario.add(campos[i]);
        }
        // The id is only filled from a selected row, never typed.
        txtID.setEditable(false);
        JPanel botones = new JPanel();
        for (JComponent c : new JComponent[]{btGuardar, btEditar, btCancelar, btEliminar, btRefrescar,
            new JLabel("   Nombre:"), txtBuscar, btBuscar}) {
            botones.add(c);
        }
        add(formulario, BorderLayout.NORTH);
        add(botones, BorderLayout.CENTER);
        add(new JScrollPane(TableDatosClientes), BorderLayout.SOUTH);

        // Al seleccionar una fila se llena el formulario; sin fila seleccionada queda vacio
        TableDatosClientes.getSelectionModel().addListSelectionListener(e -> {
            int fila = TableDatosClientes.getSelectedRow();
            for (int i = 0; i < campos.length; i++) {
                // Objects.toString turns a null cell, such as a missing email, into "" rather than
                // "null"; fila is -1 when the selection is cleared, for instance when the table
                // model is emptied.
                campos[i].setText(fila == -1 ? "" : Objects.toString(TableDatosClientes.getValueAt(fila, i), ""));
            }
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }
}
