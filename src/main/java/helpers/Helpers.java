package helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Utilidades de las vistas: celdas centradas, fecha y hora actuales. */
public class Helpers {

    // Centrar las celdas de todas las columnas
    public void centrarCeldas(JTable tabla) {
        DefaultTableCellRenderer centro = new DefaultTableCellRenderer();
        centro.setHorizontalAlignment(SwingConstants.CENTER);
        for (int i = 0; i < tabla.getColumnCount(); i++) {
            tabla.getColumnModel().getColumn(i).setCellRenderer(centro);
        }
    }

    // Fecha de hoy, sin hora
    public Date fechaActual() throws ParseException {
        return ahora("yyyy-MM-dd");
    }

    // Hora actual, sin fecha
    public Date horaActual() throws ParseException {
        return ahora("HH:mm:ss");
    }

    // El momento actual reducido a las partes del patron
    private Date ahora(String patron) throws ParseException {
        SimpleDateFormat formato = new SimpleDateFormat(patron);
        return formato.parse(formato.format(new Date()));
    }
}
