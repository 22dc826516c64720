/*
 * Copies a TextModel's vertex and normal arrays into FloatBuffers and derives the vertex count and
 * the GL primitive mode.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class VertexData {
    public final FloatBuffer positions;
    public final FloatBuffer normals;
    public final int vertexCount;
    public final byte primitiveMode;

    public VertexData(final TextModel textModel) {
        super();
        final float[] vertices = (float[]) textModel.vertices;
        // Three floats per vertex: 36 floats give 12 vertices, and a leftover one or two floats
        // are dropped by the integer division.
        this.vertexCount = vertices.length / 3;
        this.positions = BufferUtils.toFloatBuffer(vertices);
        this.normals = BufferUtils.toFloatBuffer((float[]) textModel.normals);
        // GL primitive modes: 4 = triangles, 5 = triangle strip, 6 = triangle fan.
        switch (textModel.primitiveType) {
            // Any primitiveType other than 1 or 2, 0 included, maps to 4.
            default: {
                this.primitiveMode = 4;
                break;
            }
            case 1: {
                this.primitiveMode = 5;
                break;
            }
            case 2: {
                this.primitiveMode = 6;
                break;
            }
        }
    }
}
