/*
 * A WebVTT cue; all its state and methods come from BaseCue.
 */
package app.webvtt;

import common.BaseCue;

public class WebvttCue extends BaseCue
{
}
