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

/** Acceso a la tabla clientes. */
public class ClientesDAO {

    // Registrar un cliente; devuelve las filas escritas
    public int agregarClientes(Clientes c) {
        return Conexion.ejecutar("INSERT INTO clientes (nombre, direccion, telefono, email) VALUES (?, ?, ?, ?)",
                c.getNombre(), c.getDireccion(), c.getTelefono(), c.getEmail());
    }

    // Actualizar un cliente por su id
    public int actualizarCliente(Clientes c) {
        return Conexion.ejecutar(
                "UPDATE clientes SET nombre = ?, direccion = ?, telefono = ?, email = ? WHERE idCliente = ?",
                c.getNombre(), c.getDireccion(), c.getTelefono(), c.getEmail(), c.getIdCliente());
    }

    // Eliminar un cliente por su id; devuelve las filas borradas
    public int eliminarCliente(int id) {
        return Conexion.ejecutar("DELETE FROM clientes WHERE idCliente = ?", id);
    }

    // Todos los clientes
    public List<Clientes> listarClientes() {
        return buscar("");
    }

    // Llenar la tabla con los clientes cuyo nombre contiene el filtro
    public void filtrarTablaPorNombre(JTable table, String filtro) {
        DefaultTableModel modelo = (DefaultTableModel) table.getModel();
        modelo.setRowCount(0);
        for (Clientes c : buscar(filtro)) {
            modelo.addRow(new Object[]{c.getIdCliente(), c.getNombre(), c.getDireccion(), c.getTelefono(), c.getEmail()});
        }
    }

    // Llenar el combo: primero la opcion de elegir, luego cada cliente
    public void cargarComboCliente(JComboBox<Object> combo) {
        combo.removeAllItems();
        combo.addItem("Seleccione un cliente");
        for (Clientes c : listarClientes()) {
            combo.addItem(c);
        }
    }

    // Clientes cuyo nombre contiene el texto dado
    private List<Clientes> buscar(String nombre) {
        List<Clientes> lista = new ArrayList<>();
        try (Connection cn = Conexion.getConexion();
                PreparedStatement ps = Conexion.preparar(cn,
                        "SELECT * FROM clientes WHERE nombre LIKE ? ORDER BY idCliente", "%" + nombre + "%")) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Clientes c = new Clientes();
                c.setIdCliente(rs.getInt("idCliente"));
                c.setNombre(rs.getString("nombre"));
                c.setDireccion(rs.getString("direccion"));
                c.setTelefono(rs.getString("telefono"));
                c.setEmail(rs.getString("email"));
                lista.add(c);
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return lista;
    }
}
