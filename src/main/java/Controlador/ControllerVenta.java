/*
 * Records a sale. The single save button refuses index 0 of either the vehicle or the client
 * combo. agregarVenta then builds a Venta from the ids in txtIDV and txtIDC, the user id in the
 * main window's static lblIdUsuario label, and the current date and time from Helpers. After
 * VentaDAO returns 1, the vehicle is marked as sold and limpiarCampos clears both id fields and
 * reloads both combos, which is also what iniciar does.
 */
package Controlador;

import Modelo.Clientes;
import Modelo.ClientesDAO;
import Modelo.Usuarios;
import Modelo.Vehiculos;
import Modelo.VehiculosDAO;
import Modelo.Venta;
import Modelo.VentaDAO;

import Vista.jfRegistrarVentas;
import Vista.jfVentanaPrincipal;

import helpers.Helpers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.JOptionPane;

public class ControllerVenta implements ActionListener {

    // Conexión de las Clases
    Venta venta = new Venta();
    Clientes cliente = new Clientes();
    Usuarios usuario = new Usuarios();
    Vehiculos vehiculo = new Vehiculos();
    VentaDAO ventaDao = new VentaDAO();
    VehiculosDAO vehiculoDao = new VehiculosDAO();
    ClientesDAO clienteDao = new ClientesDAO();
    Helpers help = new Helpers();
    
    // Conexión de la Vista Ventas
    jfRegistrarVentas vistaVenta = new jfRegistrarVentas();

    public ControllerVenta(jfRegistrarVentas frm) {
        this.vistaVenta = frm;
        this.vistaVenta.btGuardar.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == vistaVenta.btGuardar) {
            // Index 0 counts as no selection for both combos.
            if (vistaVenta.cbSeleccionarVe.getSelectedIndex() == 0) {
                JOptionPane.showMessageDialog(vistaVenta, "Debe Seleccionar un vehiculo");
            } else if (vistaVenta.cbSeleccionarCli.getSelectedIndex() == 0) {
                JOptionPane.showMessageDialog(vistaVenta, "Debe Seleccionar un cliente");
            } else {
                // A ParseException from agregarVenta ends the save without any dialog.
                try {
                    this.agregarVenta();
                } catch (ParseException ex) {
                }
            }
        }
    }

    // Registrar un nuevo venta
    public void agregarVenta() throws ParseException {
        // All three values must be integers; Integer.valueOf throws NumberFormatException on empty
        // text, which limpiarCampos leaves in txtIDV and txtIDC.
        Integer idUsuario = Integer.valueOf(jfVentanaPrincipal.lblIdUsuario.getText());
        Integer idCliente = Integer.valueOf(vistaVenta.txtIDC.getText());
        Integer idVehiculo = Integer.valueOf(vistaVenta.txtIDV.getText());

        vehiculo.setIdVehiculos(idVehiculo);
        cliente.setIdCliente(idCliente);
        usuario.setIdUsuario(idUsuario);
        venta.setVehiculo(vehiculo);
        venta.setCliente(cliente);
        venta.setUsuario(usuario);

        venta.setFecha(help.fechaActual());
        venta.setHora(help.horaActual());

        // Any result other than 1 shows no message and leaves the fields and the vehicle as they
        // were.
        int r = ventaDao.agregarVenta(venta);
        if (r == 1) {
            JOptionPane.showMessageDialog(vistaVenta, "Venta agregada con exito");

            // Must run before limpiarCampos, because it reads the vehicle id again from txtIDV.
            this.actualizarVehiculoPorVenta();
            this.limpiarCampos();
        }
    }
    
    
    // Actualizar el campo Vendido
    public void actualizarVehiculoPorVenta(){
        int idVehiculo = Integer.parseInt(vistaVenta.txtIDV.getText());
        vehiculo.setIdVehiculos(idVehiculo);
        // Reuses the same vehicle object already placed on the Venta, now with Vendido set to
        // true.
        vehiculo.setVendido(true);
        
        int r = vehiculoDao.actualizarVehiculoPorVenta(vehiculo);
        if (r != 1){
            JOptionPane.showMessageDialog(vistaVenta, "Error");
        }
    }
    
    // Cargar el combo de Vehiculos
    public void cargarComboVehiculos() {
        vehiculoDao.cargarComboVehiculo(vistaVenta.cbSeleccionarVe);
    }
    
    // Cargar el combo de Clientes
    public void cargarComboClientes() {
        clienteDao.cargarComboCliente(vistaVenta.cbSeleccionarCli);
    }

    // Método para iniciar la Vista Ventas solamente una vez
    public void iniciar() {
        this.limpiarCampos();
    }

    // Limpiar todos los campos de Vistas
    public void limpiarCampos() {
        this.vistaVenta.txtIDV.setText("");
        this.vistaVenta.txtIDC.setText("");
        // Both combos are reloaded from the DAOs each time the fields are cleared.
        this.cargarComboVehiculos();
        this.cargarComboClientes();
    }
}
