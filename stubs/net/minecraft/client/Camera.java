// Stand-in for the game's Camera (not the real game): the stand-in's FOV does not read it.
package net.minecraft.client;

public class Camera {
}
