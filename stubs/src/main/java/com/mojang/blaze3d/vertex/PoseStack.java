// Stand-in for Minecraft's PoseStack: a stack of 2D scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {

    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] { 1, 1 }));

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * Ignores z; Minecraft's PoseStack scales all three axes.
     */
    public void scale(float x, float y, float z) {
        poses.peek()[0] *= x;
        poses.peek()[1] *= y;
    }

    public float[] last() {
        return poses.peek();
    }
}
