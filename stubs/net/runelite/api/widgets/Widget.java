// Stand-in for the client's Widget: a child of an interface group.
package net.runelite.api.widgets;

public record Widget(int group, int child)
{
}
