/*
 * Builds the sale registration window: a vehicle combo and a client combo, each beside a read-only
 * id field, plus Guardar. The combos hold a placeholder string first, then Vehiculos or Clientes
 * objects, and the listeners copy the chosen object's id into its field.
 */
package Vista;

import Modelo.Clientes;
import Modelo.Vehiculos;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Registro de una venta: se elige un vehiculo no vendido y un cliente. */
public class jfRegistrarVentas extends JFrame {

    public JComboBox<Object> cbSeleccionarVe = new JComboBox<>(), cbSeleccionarCli = new JComboBox<>();
    public JTextField txtIDV = new JTextField(5), txtIDC = new JTextField(5);
    public JButton btGuardar = new JButton("Guardar");

    public jfRegistrarVentas() {
        super("Registrar Venta");
        // Al elegir un vehiculo o un cliente su id pasa al campo; la primera opcion lo deja vacio
        cbSeleccionarVe.addActionListener(e -> txtIDV.setText(cbSeleccionarVe.getSelectedItem()
                instanceof Vehiculos v ? String.valueOf(v.getIdVehiculos()) : ""));
        // The placeholder is a String and an emptied combo selects null, so in both cases
        // instanceof fails and the field is cleared.
        cbSeleccionarCli.addActionListener(e -> txtIDC.setText(cbSeleccionarCli.getSelectedItem()
                instanceof Clientes c ? String.valueOf(c.getIdCliente()) : ""));
        // The prototype sets the combo width from this text instead of from every item, so long
        // entries do not widen the window.
        cbSeleccionarVe.setPrototypeDisplayValue("Seleccione un vehiculo....");
        cbSeleccionarCli.setPrototypeDisplayValue("Seleccione un cliente....");
        txtIDV.setEditable(false);
        txtIDC.setEditable(false);
        JPanel panel = new JPanel(new GridLayout(0, 3, 5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel("Vehiculo"));
        panel.add(cbSeleccionarVe);
        panel.add(txtIDV);
        panel.add(new JLabel("Cliente"));
        panel.add(cbSeleccionarCli);
        panel.add(txtIDC);
        panel.add(btGuardar);
        add(panel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }
}
