package Modelo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Acceso a la tabla vehiculos. */
public class VehiculosDAO {

    // Registrar un vehiculo; devuelve las filas escritas
    public int agregarVehiculos(Vehiculos v) {
        return Conexion.ejecutar(
                "INSERT INTO vehiculos (placa, modelo, categoria, precio, vendido) VALUES (?, ?, ?, ?, ?)",
                v.getPlaca(), v.getModelo(), v.getCategoria(), v.getPrecio(), v.isVendido());
    }

    // Actualizar un vehiculo por su id
    public int actualizarVehiculos(Vehiculos v) {
        return Conexion.ejecutar(
                "UPDATE vehiculos SET placa = ?, modelo = ?, categoria = ?, precio = ?, vendido = ? WHERE idVehiculos = ?",
                v.getPlaca(), v.getModelo(), v.getCategoria(), v.getPrecio(), v.isVendido(), v.getIdVehiculos());
    }

    // Marcar un vehiculo como vendido o no vendido
    public int actualizarVehiculoPorVenta(Vehiculos v) {
        return Conexion.ejecutar("UPDATE vehiculos SET vendido = ? WHERE idVehiculos = ?",
                v.isVendido(), v.getIdVehiculos());
    }

    // Eliminar un vehiculo por su id; devuelve las filas borradas
    public int eliminarVehiculo(int id) {
        return Conexion.ejecutar("DELETE FROM vehiculos WHERE idVehiculos = ?", id);
    }

    // Todos los vehiculos
    public List<Vehiculos> listarVehiculos() {
        return buscar("", "");
    }

    // Llenar la tabla con los vehiculos cuya placa contiene el filtro
    public void filtrarTablaPorPlaca(JTable table, String filtro) {
        DefaultTableModel modelo = (DefaultTableModel) table.getModel();
        modelo.setRowCount(0);
        for (Vehiculos v : buscar(filtro, "")) {
            modelo.addRow(new Object[]{v.getIdVehiculos(), v.getPlaca(), v.getModelo(), v.getCategoria(),
                v.getPrecio(), v.isVendido()});
        }
    }

    // Llenar el combo: primero la opcion de elegir, luego los vehiculos no vendidos
    public void cargarComboVehiculo(JComboBox<Object> combo) {
        combo.removeAllItems();
        combo.addItem("Seleccione un vehiculo");
        for (Vehiculos v : buscar("", " AND vendido = FALSE")) {
            combo.addItem(v);
        }
    }

    // Vehiculos cuya placa contiene el texto dado, con una condicion fija opcional
    private List<Vehiculos> buscar(String placa, String condicion) {
        List<Vehiculos> lista = new ArrayList<>();
        try (Connection cn = Conexion.getConexion();
                PreparedStatement ps = Conexion.preparar(cn,
                        "SELECT * FROM vehiculos WHERE placa LIKE ?" + condicion + " ORDER BY idVehiculos",
                        "%" + placa + "%")) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Vehiculos v = new Vehiculos();
                v.setIdVehiculos(rs.getInt("idVehiculos"));
                v.setPlaca(rs.getString("placa"));
                v.setModelo(rs.getString("modelo"));
                v.setCategoria(rs.getString("categoria"));
                v.setPrecio(rs.getDouble("precio"));
                v.setVendido(rs.getBoolean("vendido"));
                lista.add(v);
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return lista;
    }
}
