/*
 * The subtitle that parse returns; it adds no members to BaseSubtitle.
 */
package app.webvtt;

import common.BaseSubtitle;

public class WebvttSubtitle extends BaseSubtitle
{
}
