package Modelo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Acceso a la tabla venta. */
public class VentaDAO {

    // Registrar una venta; devuelve las filas escritas
    public int agregarVenta(Venta v) {
        return Conexion.ejecutar(
                "INSERT INTO venta (idVehiculo, idCliente, idUsuario, fecha, hora) VALUES (?, ?, ?, ?, ?)",
                v.getVehiculo().getIdVehiculos(), v.getCliente().getIdCliente(), v.getUsuario().getIdUsuario(),
                new java.sql.Date(v.getFecha().getTime()), new Time(v.getHora().getTime()));
    }

    // Eliminar una venta por su id
    public int eliminarVenta(int id) {
        return Conexion.ejecutar("DELETE FROM venta WHERE idVenta = ?", id);
    }

    // Llenar la tabla con las ventas cuya placa ("Placa") o cliente ("Cliente") contiene el filtro;
    // todas las celdas son texto: id de venta, id de vehiculo, placa, cliente, fecha y hora
    public void filtrarTablaVentas(JTable table, String criterio, String filtro) {
        String columna = criterio.equals("Cliente") ? "c.nombre" : "v.placa";
        DefaultTableModel modelo = (DefaultTableModel) table.getModel();
        modelo.setRowCount(0);
        try (Connection cn = Conexion.getConexion();
                PreparedStatement ps = Conexion.preparar(cn,
                        "SELECT t.idVenta, t.idVehiculo, v.placa, c.nombre, t.fecha, t.hora FROM venta t"
                        + " JOIN vehiculos v ON v.idVehiculos = t.idVehiculo"
                        + " JOIN clientes c ON c.idCliente = t.idCliente"
                        + " WHERE " + columna + " LIKE ? ORDER BY t.idVenta", "%" + filtro + "%")) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Object[] fila = new Object[6];
                for (int i = 0; i < fila.length; i++) {
                    fila[i] = rs.getString(i + 1);
                }
                modelo.addRow(fila);
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
    }
}
