/*
 * Runs the customer maintenance form: one listener serves six buttons. It checks name and address
 * before an insert or update through ClientesDAO, and after either succeeds it clears the fields
 * and reloads the table. Deletion reads the customer id from column 0 of the selected row. The
 * table is loaded two ways: listarClientes fills the table's own model from the DAO list, while
 * filtrarTablaPorNombre hands the table and filter text to the DAO. An empty filter is what
 * iniciar and deletion use.
 */
package Controlador;

import Modelo.Clientes;
import Modelo.ClientesDAO;

import Vista.jfMantenimientoCliente;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ControllerClientes implements ActionListener{
    
    // Invocar el DAO de Clientes a la Clase
    ClientesDAO dao = new ClientesDAO();
    /**
     * One instance is refilled from the form for every add and update.
     */
    Clientes cliente = new Clientes();
    jfMantenimientoCliente vistaCliente = new jfMantenimientoCliente();
    /**
     * Starts as a detached model; listarClientes replaces it with the table's own model before
     * clearing and filling it.
     */
    DefaultTableModel modelo = new DefaultTableModel();
    
    // Constructor del objeto frm
    public ControllerClientes(jfMantenimientoCliente frm){
        this.vistaCliente = frm;
        this.vistaCliente.btGuardar.addActionListener(this);
        this.vistaCliente.btEditar.addActionListener(this);
        this.vistaCliente.btCancelar.addActionListener(this);
        this.vistaCliente.btRefrescar.addActionListener(this);
        this.vistaCliente.btEliminar.addActionListener(this);
        this.vistaCliente.btBuscar.addActionListener(this);
    }
    
    // Agregar eventos hacia los botones
    @Override
    public void actionPerformed(ActionEvent e) {
        
        // Boton Guardar
        if(e.getSource() == vistaCliente.btGuardar){
            // Name is checked before address, so only the first missing one is reported; telephone
            // and email may be empty.
            if(vistaCliente.txtNombre.getText().isEmpty()){
                JOptionPane.showMessageDialog(vistaCliente, "Debe ingresar un nombre");
            } else {
                    if (vistaCliente.txtDireccion.getText().isEmpty()){
                        JOptionPane.showMessageDialog(vistaCliente, "Debe Ingresar una Direccion");
                    }else{
                        agregarClientes();
                    }
            }
        }
        
        // Boton Actualizar
        if(e.getSource() == vistaCliente.btEditar){
            // An empty txtID means no record is loaded; actualizarCliente parses it as an int, so
            // a non-numeric id would throw NumberFormatException.
            if(vistaCliente.txtID.getText().isEmpty()){
                JOptionPane.showMessageDialog(vistaCliente, "Debe seleccionar un registro en la tabla para editar");
            } else {
                if(vistaCliente.txtNombre.getText().isEmpty()){
                    JOptionPane.showMessageDialog(vistaCliente, "Debe ingresar un nombre");
                }else{
                    if (vistaCliente.txtDireccion.getText().isEmpty()){
                    JOptionPane.showMessageDialog(vistaCliente, "Debe ingresar una Direccion ");
                    }else{
                    actualizarCliente(); 
                    }
                }
            }
        }
        
        // Boton Cancelar
        if(e.getSource() == vistaCliente.btCancelar){
            limpiarCampos();
        }
        
        //Boton Refrescar 
        if(e.getSource() == vistaCliente.btRefrescar){
            // Refrescar reloads through listarClientes, not the DAO filter.
            listarClientes(vistaCliente.TableDatosClientes);
        }
        
       // Boton Eliminar
        if(e.getSource() == vistaCliente.btEliminar){
            eliminarCliente();
        }
        
        // Botón Buscar
        if( e.getSource() == vistaCliente.btBuscar){
            // The search text is passed unchanged, so an empty box loads the table the same way
            // iniciar does.
            filtrarTablaPorNombre(vistaCliente.TableDatosClientes, vistaCliente.txtBuscar.getText());
        } 
    }
    
    // Metodo dentro del mismo controller para agregar clientes
    private void agregarClientes() {
        String Nombre = vistaCliente.txtNombre.getText();
        String Direccion = vistaCliente.txtDireccion.getText();
        String Telefono = vistaCliente.txtTelefono.getText();
        String Email = vistaCliente.txtEmail.getText();
        
        // Transpasar los datos del formulario hacia el controlador
        cliente.setNombre(Nombre);
        cliente.setDireccion(Direccion);
        cliente.setTelefono(Telefono);
        cliente.setEmail(Email);
        
        // creación de la condicional si se agregan los clientes 
        int r = dao.agregarClientes(cliente);
        if(r == 1){
            JOptionPane.showMessageDialog(vistaCliente, "Cliente registrado con exito");
            this.limpiarCampos();
            this.listarClientes(vistaCliente.TableDatosClientes);
        }else {
            JOptionPane.showMessageDialog(vistaCliente, "El Cliente no fue registrado ");
        }
    }
    
    // Metodo para actualizar el cliente
    public void actualizarCliente(){
        int idCliente = Integer.parseInt(vistaCliente.txtID.getText());
        String nombre = vistaCliente.txtNombre.getText();
        String direccion = vistaCliente.txtDireccion.getText();
        String telefono = vistaCliente.txtTelefono.getText();
        String email = vistaCliente.txtEmail.getText();

        cliente.setIdCliente(idCliente);
        cliente.setNombre(nombre);
        cliente.setDireccion(direccion);
        cliente.setTelefono(telefono);
        cliente.setEmail(email);

        // Condicional Actualización
        int r = dao.actualizarCliente(cliente);
        if (r == 1) {
            JOptionPane.showMessageDialog(vistaCliente, "Cliente actualizado con exito");
            this.limpiarCampos();
            this.listarClientes(this.vistaCliente.TableDatosClientes);
        } else {
            JOptionPane.showMessageDialog(vistaCliente, "El cliente no fue actualizado ");
        }
    }
    
    // Metodo Eliminar Cliente
    public void eliminarCliente(){
        int fila = vistaCliente.TableDatosClientes.getSelectedRow();
        
        if (fila == -1){
            JOptionPane.showMessageDialog
        (vistaCliente.TableDatosClientes, "Debe Seleccionar un registro en la tabla...");
    } else {
        // toString lets the id cell be read whether the model stores it as a number or as text.
        int id = Integer.parseInt(vistaCliente.TableDatosClientes.getValueAt(fila, 0).toString());
        if (dao.eliminarCliente(id) == 1) {
            JOptionPane.showMessageDialog(vistaCliente.TableDatosClientes, 
                    "El cliente fue Eliminado con exito");
        } else {
            JOptionPane.showMessageDialog(vistaCliente.TableDatosClientes, "El cliente no fue eliminado");
        }
        // The table is reloaded and the fields cleared whether or not the deletion succeeded.
        this.filtrarTablaPorNombre(vistaCliente.TableDatosClientes, "");
        this.limpiarCampos();
        }
    }
    
    //Metodo para Listar Todos los Clientes
    public void listarClientes(JTable tabla) {
        // The table's current model is taken first so that limpiarTabla removes rows from the same
        // model the table counts; setModel keeps that model on the table.
        this.modelo = (DefaultTableModel) tabla.getModel();
        this.limpiarTabla(tabla, this.modelo);
        tabla.setModel(this.modelo);
        List<Clientes> lista = dao.listarClientes();
        // One array serves every row; DefaultTableModel.addRow copies its values into a new row,
        // so overwriting the array on the next pass does not change rows already added. Columns
        // are id, name, address, telephone and email, and column 0 is what eliminarCliente reads.
        Object[] objeto = new Object[5];
        for (int i = 0; i < lista.size(); i++) {
            objeto[0] = lista.get(i).getIdCliente();
            objeto[1] = lista.get(i).getNombre();
            objeto[2] = lista.get(i).getDireccion();
            objeto[3] = lista.get(i).getTelefono();
            objeto[4] = lista.get(i).getEmail();
            this.modelo.addRow(objeto);
        }
        // Rows are 35 pixels tall with 10 pixels of space between cells in adjacent rows.
        tabla.setRowHeight(35);
        tabla.setRowMargin(10);
    }
    
    // Metodo para limpiar la Tabla
     public void limpiarTabla(JTable table, DefaultTableModel model) {
        // Row 0 is removed on every pass until no rows remain. Expects
        // model to be the table's own model; only then does each removal lower getRowCount.
        while (table.getRowCount() > 0) {
            model.removeRow(0);
        }
    }
    
    // Metodo Invocar el metodo para filtrar Cliente por Nombre
    public void filtrarTablaPorNombre(JTable table, String filtro){
        this.dao.filtrarTablaPorNombre(table, filtro);
    }
    
    // Método para Limpiar campos de Texto
    public void limpiarCampos(){
        // Clearing txtID also makes a following Editar click refuse to update until a row is
        // loaded again.
        this.vistaCliente.txtID.setText("");
        this.vistaCliente.txtNombre.setText("");
        this.vistaCliente.txtDireccion.setText("");
        this.vistaCliente.txtTelefono.setText("");
        this.vistaCliente.txtEmail.setText("");
    }
    
    // Iniciar el formulario solo una vez
    public void iniciar(){
        // The first load goes through the DAO filter with empty text rather than through
        // listarClientes.
        this.filtrarTablaPorNombre(vistaCliente.TableDatosClientes, "");
        this.limpiarCampos();
    }
    
}
