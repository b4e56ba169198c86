package app.export;
public class RegistrarService {}
