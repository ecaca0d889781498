/*
 * Holds one vehicle row with plate, model, category, price and a sold flag, filled and written
 * back by the vehicle DAO; toString joins plate and model, so "ABC1" and "Corolla" show as "ABC1 -
 * Corolla" in the sale combo.
 */
package Modelo;

/** Un vehiculo del concesionario; vendido indica si ya tiene una venta. */
public class Vehiculos {

    private int idVehiculos;
    private String placa;
    private String modelo;
    private String categoria;
    private double precio;
    /**
     * True once the vehicle has a sale; the sale combo lists only rows where it is false.
     */
    private boolean vendido;

    public int getIdVehiculos() { return idVehiculos; }
    public void setIdVehiculos(int idVehiculos) { this.idVehiculos = idVehiculos; }
    public String getPlaca() { return placa; }
    public void setPlaca(String placa) { this.placa = placa; }
    public String getModelo() { return modelo; }
    public void setModelo(String modelo) { this.modelo = modelo; }
    public String getCategoria() { return categoria; }
    public void setCategoria(String categoria) { this.categoria = categoria; }
    public double getPrecio() { return precio; }
    public void setPrecio(double precio) { this.precio = precio; }
    public boolean isVendido() { return vendido; }
    public void setVendido(boolean vendido) { this.vendido = vendido; }

    // Texto que muestra el combo de vehiculos
    @Override
    public String toString() { return placa + " - " + modelo; }
}
