/*
 * Builds the vehicle maintenance window: a labelled form, action buttons with a plate search box,
 * and the vehicle table. Selecting a row copies its six cells into the form through valor, each in
 * the control's own kind: text for the fields, the matching item for the category combo and the
 * parsed flag for the checkbox. With no selection every control is reset.
 */
package Vista;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/** Mantenimiento de vehiculos: formulario, botones, busqueda por placa y tabla. */
public class jfMantenimientoVehiculos extends JFrame {

    public JTextField txtID = new JTextField(), txtPlaca = new JTextField(), txtModelo = new JTextField(),
            txtPrecio = new JTextField(), txtBuscar = new JTextField(10);
    /**
     * Setting an item not in this list leaves the combo's selection unchanged.
     */
    public JComboBox<String> cbCategoria = new JComboBox<>(
            new String[]{"Sedan", "SUV", "Pickup", "Hatchback", "Deportivo"});
    /**
     * Shows and edits the Vendido column; checked means sold.
     */
    public JCheckBox SiNo = new JCheckBox("Si");
    public JButton btGuardar1 = new JButton("Guardar"), btEditar1 = new JButton("Editar"),
            btCancelar = new JButton("Cancelar"), btEliminar1 = new JButton("Eliminar"),
            btRefrescar1 = new JButton("Refrescar"), btBuscar = new JButton("Buscar");
    // Columnas: id, placa, modelo, categoria, precio, vendido
    public JTable TableDatosVehiculos = new JTable(new DefaultTableModel(
            new Object[]{"ID", "Placa", "Modelo", "Categoria", "Precio", "Vendido"}, 0));

    public jfMantenimientoVehiculos() {
        super("Mantenimiento de Vehiculos");
        // Labels pair by position, so campos[i] sits beside the name of table column i.
        JComponent[] campos = {txtID, txtPlaca, txtModelo, cbCategoria, txtPrecio, SiNo};
        JPanel formulario = new JPanel(new GridLayout(0, 2, 5, 5));
        for (int i = 0; i < campos.length; i++) {
            formulario.add(new JLabel(TableDatosVehiculos.getColumnName(i)));
            formulario.add(campos[i]);
        }
        txtID.setEditable(false);
        JPanel botones = new JPanel();
        for (JComponent c : new JComponent[]{btGuardar1, btEditar1, btCancelar, btEliminar1, btRefrescar1,
            new JLabel("   Placa:"), txtBuscar, btBuscar}) {
            botones.add(c);
        }
        add(formulario, BorderLayout.NORTH);
        add(botones, BorderLayout.CENTER);
        add(new JScrollPane(TableDatosVehiculos), BorderLayout.SOUTH);

        // Al seleccionar una fila se llena el formulario; sin fila seleccionada queda vacio
        TableDatosVehiculos.getSelectionModel().addListSelectionListener(e -> {
            int fila = TableDatosVehiculos.getSelectedRow();
            txtID.setText(valor(fila, 0));
            txtPlaca.setText(valor(fila, 1));
            txtModelo.setText(valor(fila, 2));
            // With no row the combo returns to its first item, since an empty string is not a
            // choice.
            cbCategoria.setSelectedItem(fila == -1 ? cbCategoria.getItemAt(0) : valor(fila, 3));
            txtPrecio.setText(valor(fila, 4));
            // parseBoolean gives true only for the text "true", ignoring case, so an empty cell or
            // no selection unchecks the box.
            SiNo.setSelected(Boolean.parseBoolean(valor(fila, 5)));
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }

    // Texto de una celda, o vacio si no hay fila
    private String valor(int fila, int columna) {
        // Returns "" for fila -1 and for a null cell, so the setters above never receive null.
        return fila == -1 ? "" : Objects.toString(TableDatosVehiculos.getValueAt(fila, columna), "");
    }
}
