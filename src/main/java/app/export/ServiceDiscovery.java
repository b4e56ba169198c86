package app.export;
public class ServiceDiscovery {}
