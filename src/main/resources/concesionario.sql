-- Esquema de la base de datos del concesionario (MariaDB)
CREATE DATABASE IF NOT EXISTS concesionario;
USE concesionario;

CREATE TABLE IF NOT EXISTS clientes (
    idCliente INT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(100) NOT NULL,
    direccion VARCHAR(200) NOT NULL,
    telefono VARCHAR(20),
    email VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS vehiculos (
    idVehiculos INT AUTO_INCREMENT PRIMARY KEY,
    placa VARCHAR(20) NOT NULL,
    modelo VARCHAR(100),
    categoria VARCHAR(50),
    precio DOUBLE,
    vendido BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE IF NOT EXISTS usuarios (
    idUsuario INT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS venta (
    idVenta INT AUTO_INCREMENT PRIMARY KEY,
    idVehiculo INT NOT NULL,
    idCliente INT NOT NULL,
    idUsuario INT NOT NULL,
    fecha DATE NOT NULL,
    hora TIME NOT NULL,
    FOREIGN KEY (idVehiculo) REFERENCES vehiculos (idVehiculos),
    FOREIGN KEY (idCliente) REFERENCES clientes (idCliente),
    FOREIGN KEY (idUsuario) REFERENCES usuarios (idUsuario)
);

-- El unico usuario; la ventana principal registra las ventas a su nombre
INSERT IGNORE INTO usuarios (idUsuario, nombre) VALUES (1, 'Administrador');

-- La cuenta con la que se conecta el programa
CREATE USER IF NOT EXISTS 'concesionario'@'localhost' IDENTIFIED BY 'concesionario';
GRANT SELECT, INSERT, UPDATE, DELETE ON concesionario.* TO 'concesionario'@'localhost';
