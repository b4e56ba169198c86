package app.export;
public class DeviceManager {}
