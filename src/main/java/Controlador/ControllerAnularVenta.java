/*
 * Drives the sale-cancellation window: one listener serves three buttons that filter the sales
 * table by the chosen criterion, cancel the selected sale, or reload the table by Placa with no
 * filter. Cancelling deletes the sale through VentaDAO. Only if that returns 1 does it mark the
 * row's vehicle as not sold through VehiculosDAO and reload the table. iniciar gives the first
 * load.
 */
package Controlador;

import Modelo.Vehiculos;
import Modelo.VehiculosDAO;
import Modelo.VentaDAO;

import Vista.jfAnularVentas;

import helpers.Helpers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class ControllerAnularVenta implements ActionListener {

    // Vista y objetos de acceso a datos
    jfAnularVentas vistaAnularVenta = new jfAnularVentas();
    VentaDAO ventasDAO = new VentaDAO();
    VehiculosDAO vehiculoDAO = new VehiculosDAO();
    /**
     * Reused for every cancellation; only its id and Vendido flag are set before each update.
     */
    Vehiculos vehiculo = new Vehiculos();
    Helpers help = new Helpers();

    public ControllerAnularVenta(jfAnularVentas frm) {
        this.vistaAnularVenta = frm;
        
        this.vistaAnularVenta.btBuscar.addActionListener(this);
        this.vistaAnularVenta.btAnular.addActionListener(this);
        this.vistaAnularVenta.btRefrescar.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        //  Buscar Venta
        if (e.getSource() == vistaAnularVenta.btBuscar) {
            this.filtrarTablaVentas(vistaAnularVenta.TableVentas, 
                    vistaAnularVenta.cbOpciones.getSelectedItem().toString(), 
                    vistaAnularVenta.txtBuscar.getText());
        }

        // Anular Venta
        if (e.getSource() == vistaAnularVenta.btAnular) {
            this.eliminarVenta();
        }
        
        // Cargar sin Filtro
        if (e.getSource() == vistaAnularVenta.btRefrescar) {
            // Same load as iniciar: criterion Placa with an empty filter.
            this.filtrarTablaVentas(vistaAnularVenta.TableVentas, "Placa", "");
        }
    }

    // Filtrar la tabla de ventas y centrar las celdas
    public void filtrarTablaVentas(JTable table, String criterio, String filtro) {
        ventasDAO.filtrarTablaVentas(table, criterio, filtro);
        help.centrarCeldas(table);
    }

    
    // Carga la lista por placa la primera vez
    public void iniciar() {
        this.filtrarTablaVentas(vistaAnularVenta.TableVentas, "Placa", "");
    }

    // Eliminar una venta
    public void eliminarVenta() {
        int fila = vistaAnularVenta.TableVentas.getSelectedRow();
        
        if (fila == -1) {
            JOptionPane.showMessageDialog(vistaAnularVenta, "Debe seleccionar un registro");
        } else {
            // Column 0 holds the sale id and column 1 the vehicle id. Both cells are cast to
            // String, so the table model must store them as text, and a non-numeric value throws
            // NumberFormatException.
            int idVenta = Integer.parseInt((String) vistaAnularVenta.TableVentas.getValueAt(fila, 0));
            int idVehiculo = Integer.parseInt((String) vistaAnularVenta.TableVentas.getValueAt(fila, 1));
            int r = ventasDAO.eliminarVenta(idVenta);
            
            if (r == 1) {
                JOptionPane.showMessageDialog(vistaAnularVenta, "Venta anulada");
                // The vehicle is freed only after the sale is deleted, so a failed cancellation
                // leaves it marked as sold.
                this.actualizarVehiculoPorVenta(idVehiculo);
                this.filtrarTablaVentas(vistaAnularVenta.TableVentas, "Placa", "");
            } else {
                JOptionPane.showMessageDialog(vistaAnularVenta, "La venta no fue anulada");
            }
        }
    }
    
    // Actualizar el campo Vendido
    public void actualizarVehiculoPorVenta(int idVehiculo){
        vehiculo.setIdVehiculos(idVehiculo);
        vehiculo.setVendido(false);
        // A result other than 1 shows a generic error, but the sale stays deleted.
        int r = vehiculoDAO.actualizarVehiculoPorVenta(vehiculo);
        if (r != 1){
            JOptionPane.showMessageDialog(vistaAnularVenta, "Error");
        }
    }
}
