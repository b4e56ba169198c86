package model;

/** A piece of cue text. */
public interface Text
{
    String toString();
}
