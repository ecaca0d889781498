/*
 * Holds one client row as plain fields with getters and setters; the DAO fills it from a query,
 * and toString returns just the name so a combo lists clients by name.
 */
package Modelo;

/** Un cliente del concesionario. */
public class Clientes {

    /**
     * Set from the database and used as the WHERE key when the client is updated.
     */
    private int idCliente;
    private String nombre;
    private String direccion;
    private String telefono;
    private String email;

    public int getIdCliente() { return idCliente; }
    public void setIdCliente(int idCliente) { this.idCliente = idCliente; }
    public String getNombre() { return nombre; }
    public void setNombre(String nombre) { this.nombre = nombre; }
    public String getDireccion() { return direccion; }
    public void setDireccion(String direccion) { this.direccion = direccion; }
    public String getTelefono() { return telefono; }
    public void setTelefono(String telefono) { this.telefono = telefono; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    // Texto que muestra el combo de clientes
    @Override
    public String toString() { return nombre; }
}
