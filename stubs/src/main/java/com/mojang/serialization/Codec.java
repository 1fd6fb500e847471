// Stand-in for Minecraft (Mojang's libraries).
package com.mojang.serialization;

public interface Codec<A> {
	static <A> Codec<A> of() {
		return new Codec<>() {};
	}
}
