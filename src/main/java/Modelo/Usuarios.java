package Modelo;

/** El usuario a cuyo nombre se registra una venta. */
public class Usuarios {

    private int idUsuario;

    public int getIdUsuario() { return idUsuario; }
    public void setIdUsuario(int idUsuario) { this.idUsuario = idUsuario; }
}
