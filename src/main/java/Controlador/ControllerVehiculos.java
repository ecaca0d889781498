/*
 * Manages vehicles through VehiculosDAO. Only the plate is required to save, the price text must
 * parse as a double or the save or update stops with a message, and the Vendido flag comes from
 * the SiNo checkbox. Add and update fill one shared Vehiculos object and call the DAO; on a result
 * of 1 they clear the form and reload the table. Deletion takes the id from column 0 of the
 * selected row and reloads whatever the result. Search hands the plate filter to the DAO, which
 * fills the table itself.
 */
package Controlador;

import Modelo.Vehiculos;
import Modelo.VehiculosDAO;

import Vista.jfMantenimientoVehiculos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Handles the vehicle maintenance form. One listener serves the six registered buttons.
 */
public class ControllerVehiculos implements ActionListener {

    // Invocar el DAO de Vehiculos a la Clase
    VehiculosDAO dao = new VehiculosDAO();
    /**
     * Refilled from the form for each add and update rather than created per call.
     */
    Vehiculos vehiculo = new Vehiculos();
    jfMantenimientoVehiculos vistaVehiculos = new jfMantenimientoVehiculos();
    /**
     * Detached until listarVehiculos points it at the table's own model.
     */
    DefaultTableModel modelo = new DefaultTableModel();

    public ControllerVehiculos(jfMantenimientoVehiculos frm) {
        this.vistaVehiculos = frm;
        this.vistaVehiculos.btGuardar1.addActionListener(this);
        this.vistaVehiculos.btEditar1.addActionListener(this);
        this.vistaVehiculos.btCancelar.addActionListener(this);
        this.vistaVehiculos.btRefrescar1.addActionListener(this);
        this.vistaVehiculos.btEliminar1.addActionListener(this);
        this.vistaVehiculos.btBuscar.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Boton Guardar
        if (e.getSource() == vistaVehiculos.btGuardar1) {
            // Only the plate is checked here; the price is checked inside agregarVehiculos, and
            // the other fields may be empty.
            if (vistaVehiculos.txtPlaca.getText().isEmpty()) {
                JOptionPane.showMessageDialog(vistaVehiculos, "Debe ingresar la Placa");
            } else {
                agregarVehiculos();
            }
        }
        // Boton Editar
        if (e.getSource() == vistaVehiculos.btEditar1) {
            // actualizarVehiculo parses txtID, so a row must be selected first
            if (vistaVehiculos.txtID.getText().isEmpty()) {
                JOptionPane.showMessageDialog(vistaVehiculos, "Debe seleccionar un registro en la tabla para editar");
            } else {
                actualizarVehiculo();
            }
        }
        // Boton Cancelar
        if (e.getSource() == vistaVehiculos.btCancelar) {
            limpiarCampos();
        }
        // Boton Refrescar Formulario
        if (e.getSource() == vistaVehiculos.btRefrescar1) {
            this.listarVehiculos(this.vistaVehiculos.TableDatosVehiculos);
        }
        // Botón Eliminar
        if (e.getSource() == vistaVehiculos.btEliminar1) {
            eliminarVehiculos();
        }
        // Botón Buscar
        if (e.getSource() == vistaVehiculos.btBuscar) {
            // The search text goes to the DAO unchanged, just as the empty text used after an
            // update does.
            this.filtrarTablaPorPlaca(vistaVehiculos.TableDatosVehiculos, vistaVehiculos.txtBuscar.getText());
        }
    }
    
    private void agregarVehiculos() {
        String placa = vistaVehiculos.txtPlaca.getText();
        String modelo = vistaVehiculos.txtModelo.getText();
        // toString needs a selected item; limpiarCampos resets the combo to index 0.
        String categoria = vistaVehiculos.cbCategoria.getSelectedItem().toString();
        String precio = vistaVehiculos.txtPrecio.getText();
        // A checked SiNo box stores the vehicle as already sold.
        boolean vendido = vistaVehiculos.SiNo.isSelected();
        
        // Transpasar los datos del formulario hacia el controlador
        vehiculo.setPlaca(placa);
        vehiculo.setModelo(modelo);
        vehiculo.setCategoria(categoria);
        // Double.parseDouble reads "12500.50" as 12500.5. An empty field or a comma decimal such
        // as "12500,50" gets a message, and the DAO is not called.
        try {
            vehiculo.setPrecio(Double.parseDouble(precio));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(vistaVehiculos, "Debe ingresar un precio valido");
            return;
        }
        vehiculo.setVendido(vendido);
        
        // creación de la condicional si se agregan los vehiculos 
        int r = dao.agregarVehiculos(vehiculo);
        if (r == 1) {
            JOptionPane.showMessageDialog(vistaVehiculos, "Vehiculo registrado con exito");
            this.limpiarCampos();
            this.listarVehiculos(vistaVehiculos.TableDatosVehiculos);
        } else {
            JOptionPane.showMessageDialog(vistaVehiculos, "Vehiculo no fue registrado");
        }
    }

    // Actualizar en el Formlulario los datos Ingresados
    public void actualizarVehiculo() {
        // The Editar check only ensures txtID is not empty; a non-numeric value would throw
        // NumberFormatException here.
        int idVehiculo = Integer.parseInt(vistaVehiculos.txtID.getText());
        String placa = vistaVehiculos.txtPlaca.getText();
        String modelo = vistaVehiculos.txtModelo.getText();
        String categoria = vistaVehiculos.cbCategoria.getSelectedItem().toString();
        String precio = vistaVehiculos.txtPrecio.getText();
        boolean vendido = vistaVehiculos.SiNo.isSelected();
        
        // Transpasar los datos del formulario hacia el controlador

        vehiculo.setIdVehiculos(idVehiculo);
        vehiculo.setPlaca(placa);
        vehiculo.setModelo(modelo);
        vehiculo.setCategoria(categoria);
        // On a bad price the id, plate, model and category are already set on the shared object,
        // but the DAO is not called.
        try {
            vehiculo.setPrecio(Double.parseDouble(precio));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(vistaVehiculos, "Debe ingresar un precio valido");
            return;
        }
        vehiculo.setVendido(vendido);
        
        // Condicional Actualización
        int r = dao.actualizarVehiculos(vehiculo);
        if (r == 1) {
            JOptionPane.showMessageDialog(vistaVehiculos, "Vehiculo actualizado con exito");
            // The table is refreshed through the DAO plate filter with empty text, and then again
            // by listarVehiculos after the fields are cleared.
            this.filtrarTablaPorPlaca(vistaVehiculos.TableDatosVehiculos, "");
            this.limpiarCampos();
            this.listarVehiculos(this.vistaVehiculos.TableDatosVehiculos);
        } else {
            JOptionPane.showMessageDialog(vistaVehiculos, "Vehiculo no fue actualizado ");
        }
    }

    //Método para el Eliminar
    public void eliminarVehiculos() {
        int fila = vistaVehiculos.TableDatosVehiculos.getSelectedRow();

        if (fila == -1) {
            JOptionPane.showMessageDialog(
                    vistaVehiculos.TableDatosVehiculos, "Debe Seleccionar un registro en la tabla...");
        } else {
            // toString lets the id cell be read whether it is stored as a number or as text;
            // listarVehiculos puts getIdVehiculos into column 0.
            int id = Integer.parseInt(vistaVehiculos.TableDatosVehiculos.getValueAt(fila, 0).toString());
            if (dao.eliminarVehiculo(id) == 1) {
                JOptionPane.showMessageDialog(
                        vistaVehiculos.TableDatosVehiculos, "El Vehiculo fue Eliminado con exito");
            } else {
                JOptionPane.showMessageDialog(vistaVehiculos.TableDatosVehiculos, "Vehiculo no fue eliminado");
            }
            // Reloads and clears the form even when the DAO reports no deletion.
            this.listarVehiculos(vistaVehiculos.TableDatosVehiculos);
            this.limpiarCampos();
        }
    }
    
    //Metodo para Listar Todos los Vehiculos
    public void listarVehiculos(JTable tabla) {
        this.limpiarTabla(tabla, this.modelo);
        // From here on, modelo is the table's own model, which the loop below fills; the same
        // reference is what limpiarTabla clears on the next call.
        this.modelo = (DefaultTableModel) tabla.getModel();
        tabla.setModel(this.modelo);
        List<Vehiculos> lista = dao.listarVehiculos();
        // One array is reused for every row because addRow copies its values. Columns are id,
        // plate, model, category, price and sold flag.
        Object[] objeto = new Object[6];

        for (int i = 0; i < lista.size(); i++) {
            objeto[0] = lista.get(i).getIdVehiculos();
            objeto[1] = lista.get(i).getPlaca();
            objeto[2] = lista.get(i).getModelo();
            objeto[3] = lista.get(i).getCategoria();
            objeto[4] = lista.get(i).getPrecio();
            objeto[5] = lista.get(i).isVendido();
            this.modelo.addRow(objeto);
        }

        // Rows are 35 pixels tall with 10 pixels of space between cells in adjacent rows.
        tabla.setRowHeight(35);
        tabla.setRowMargin(10);
    }

    // Metodo para limpiar la Tabla
    public void limpiarTabla(JTable table, DefaultTableModel model) {
        // Row 0 is removed on each pass. model must be the table's own
        // model for getRowCount to drop.
        while (table.getRowCount() > 0) {
            model.removeRow(0);
        }
    }

    // Metodo Invocar el metodo para filtrar Vehiculo por Placa
    public void filtrarTablaPorPlaca(JTable table, String filtro) {
        this.dao.filtrarTablaPorPlaca(table, filtro);
    }

    // Método para Limpiar campos de Texto
    public void limpiarCampos() {
        this.vistaVehiculos.txtID.setText("");
        this.vistaVehiculos.txtPlaca.setText("");
        this.vistaVehiculos.txtModelo.setText("");
        // Index 0 is the combo's first category, so the combo must hold at least one item or
        // setSelectedIndex throws IllegalArgumentException.
        this.vistaVehiculos.cbCategoria.setSelectedIndex(0);
        this.vistaVehiculos.txtPrecio.setText("");
        // Unchecking SiNo means a new vehicle is saved as not sold unless the box is ticked.
        this.vistaVehiculos.SiNo.setSelected(false);
    }

    // Iniciar el formulario solo una vez
    public void iniciar() {
        // Unlike the customer form, the first load goes through listarVehiculos rather than the
        // DAO filter.
        this.listarVehiculos(vistaVehiculos.TableDatosVehiculos);
        this.limpiarCampos();
    }
}
