// Stand-in for the client's GameState.
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN,
	CONNECTION_LOST,
	HOPPING,
	LOGGED_IN
}
