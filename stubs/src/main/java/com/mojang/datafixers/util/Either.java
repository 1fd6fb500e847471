// Stand-in for Minecraft (Mojang's libraries).
package com.mojang.datafixers.util;

import java.util.*;
import java.util.function.*;

public record Either<L, R>(Optional<L> left, Optional<R> right) {
	public static <L, R> Either<L, R> left(L value) { return new Either<>(Optional.of(value), Optional.empty()); }
	public static <L, R> Either<L, R> right(R value) { return new Either<>(Optional.empty(), Optional.of(value)); }
	public <T> T map(Function<? super L, ? extends T> onLeft, Function<? super R, ? extends T> onRight) {
		// Unlike DataFixerUpper, a null onLeft result throws here.
		return left.<T>map(onLeft).orElseGet(() -> onRight.apply(right.get()));
	}
}
