// Stand-in for Brigadier's CommandContext (not the real library): the mod reads nothing from it.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
