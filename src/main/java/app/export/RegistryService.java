package app.export;
public class RegistryService {}
