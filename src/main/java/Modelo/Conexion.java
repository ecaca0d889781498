package Modelo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Conexion a MariaDB. URL, usuario y clave se leen de las propiedades db.url, db.user y
 * db.password, con valores por defecto en esta maquina.
 */
public class Conexion {

    // Abrir una conexion nueva
    public static Connection getConexion() throws SQLException {
        return DriverManager.getConnection(
                System.getProperty("db.url", "jdbc:mariadb://localhost:3306/concesionario"),
                System.getProperty("db.user", "concesionario"),
                System.getProperty("db.password", "concesionario"));
    }

    // Preparar una sentencia con sus parametros en orden
    public static PreparedStatement preparar(Connection cn, String sql, Object... valores) throws SQLException {
        PreparedStatement ps = cn.prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        return ps;
    }

    // Ejecutar un INSERT, UPDATE o DELETE con sus parametros; devuelve las filas escritas
    public static int ejecutar(String sql, Object... valores) {
        try (Connection cn = getConexion(); PreparedStatement ps = preparar(cn, sql, valores)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            System.err.println(e.getMessage());
            return 0;
        }
    }
}
