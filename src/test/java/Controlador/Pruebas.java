package Controlador;

import Modelo.Conexion;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/** Ayuda de las pruebas: cierra cada mensaje al abrirse y guarda su texto; consulta la base. */
class Pruebas {

    static final List<String> mensajes = new CopyOnWriteArrayList<>();

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog d
                    && d.getContentPane().getComponent(0) instanceof JOptionPane p) {
                mensajes.add(String.valueOf(p.getMessage()));
                d.dispose();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    // Pulsar el boton en el hilo de eventos, como una persona, y devolver los mensajes que mostro
    static List<String> pulsar(JButton boton) throws Exception {
        mensajes.clear();
        SwingUtilities.invokeAndWait(boton::doClick);
        return List.copyOf(mensajes);
    }

    // Un texto que ninguna otra prueba usa
    static String unico(String base) {
        return base + System.nanoTime();
    }

    // Primer valor de una consulta, o de un INSERT ... RETURNING, como texto
    static String valor(String sql, Object... valores) throws SQLException {
        try (Connection cn = Conexion.getConexion(); PreparedStatement ps = Conexion.preparar(cn, sql, valores)) {
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    // Textos de una columna de la tabla
    static List<String> columna(JTable tabla, int col) {
        return IntStream.range(0, tabla.getRowCount()).mapToObj(i -> "" + tabla.getValueAt(i, col)).toList();
    }

    // Seleccionar la fila cuyo texto en la columna es el dado
    static void seleccionar(JTable tabla, int col, String texto) {
        int fila = columna(tabla, col).indexOf(texto);
        tabla.setRowSelectionInterval(fila, fila);
    }

    // Textos de los items del combo
    static List<String> items(JComboBox<?> combo) {
        return IntStream.range(0, combo.getItemCount()).mapToObj(i -> "" + combo.getItemAt(i)).toList();
    }
}
