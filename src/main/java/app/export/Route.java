package app.export;
public class Route {}
