package app.export;
public class RegistryCallback {}
