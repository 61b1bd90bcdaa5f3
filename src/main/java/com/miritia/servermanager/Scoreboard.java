/*
 * Declares an empty class with no fields or methods.
 */
package com.miritia.servermanager;

public class Scoreboard {
}
