/*
 * Groups the vehicle, client and user of one sale with its date and time; on insert the sale DAO
 * reads only their ids and converts the two Date fields to SQL date and time values.
 */
package Modelo;

import java.util.Date;

/** Una venta: vehiculo, cliente y usuario, con su fecha y hora. */
public class Venta {

    private Vehiculos vehiculo;
    private Clientes cliente;
    private Usuarios usuario;
    private Date fecha;
    /**
     * Only its time of day is stored, as a SQL TIME.
     */
    private Date hora;

    public Vehiculos getVehiculo() { return vehiculo; }
    public void setVehiculo(Vehiculos vehiculo) { this.vehiculo = vehiculo; }
    public Clientes getCliente() { return cliente; }
    public void setCliente(Clientes cliente) { this.cliente = cliente; }
    public Usuarios getUsuario() { return usuario; }
    public void setUsuario(Usuarios usuario) { this.usuario = usuario; }
    public Date getFecha() { return fecha; }
    public void setFecha(Date fecha) { this.fecha = fecha; }
    public Date getHora() { return hora; }
    public void setHora(Date hora) { this.hora = hora; }
}
