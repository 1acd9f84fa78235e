/*
 * Renders a textured box seen from its centre with OpenGL ES 2.0, one bitmap per face.
 * onSurfaceCreated must run first, because it creates the program, the six textures and the vertex
 * and index buffers that onDrawFrame, setImage and setCubeRate reuse. The camera sits at the
 * origin and looks toward a point on the unit sphere set by setRotate, with z as up. Each frame
 * multiplies projection, view and model into one matrix. The box is 16 units across in x and y and
 * 16/cubeRate in z, so cubeRate flattens or stretches it along the up axis.
 */
package kr.co.talteren.android.activity.tab3.cube.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CubeRenderer implements GLSurfaceView.Renderer {
	
	/**
	 * Transforms each position by the combined matrix and passes the texture coordinate through
	 * unchanged for interpolation.
	 */
	private final String vertexShaderCode =
			  "uniform mat4 uModelViewProjection;\n"
			+ "attribute vec4 aPosition;\n"
			+ "attribute vec2 aTextureCoordinate;\n"
			+ "varying vec2 vTextureCoordinate;\n"
			+ "void main(){\n"
			+ "gl_Position = uModelViewProjection * aPosition;\n"
			+ "vTextureCoordinate = aTextureCoordinate;\n"
			+ "}\n";
	
	/**
	 * ES 2.0 fragment shaders have no default float precision, so the precision line is needed
	 * before the float varying.
	 */
	private final String fragmentShaderCode =
			  "precision mediump float;\n"
			+ "varying vec2 vTextureCoordinate;\n"
			+ "uniform sampler2D sTextureSampler;\n"
			+ "void main(){\n"
			+ "gl_FragColor = texture2D(sTextureSampler, vTextureCoordinate);\n"
			+ "}\n";
	
	/**
	 * Client-side copies of the geometry; drawing reads the GPU buffers named in vertexIds and
	 * indexIds.
	 */
	private FloatBuffer 	vertexDataBuffer;
	private ShortBuffer		indexDataBuffer;
	
	private int mProgram;
	private int m_VerticesPositionAttributeId;
	private int m_VerticesTextureAttributeId;
	private int m_ModelViewProjectionId;
	
	/**
	 * Byte sizes of GL_FLOAT and GL_UNSIGNED_SHORT, used to turn element counts into buffer sizes
	 * and byte offsets.
	 */
	private int		floatSize = 4;
	private int		shortSize = 2;
	
	/**
	 * 4x4 column-major matrices as android.opengl.Matrix expects; matTemp holds view*model before
	 * the projection is applied.
	 */
	private float[]	matModel = new float[16];
	private float[] matView = new float[16];
	private float[] matMVP = new float[16];
	private float[] matTemp = new float[16];
	private float[] matProj = new float[16];

	/**
	 * Texture i belongs to imgs[i] and to the i-th group of six indices built in genBuffer.
	 */
	private int[] 	textureIds = new int[6];
	private int[]	vertexIds = new int[1];
	private int[]	indexIds = new int[1];
	/**
	 * 6 faces x 2 triangles x 3 indices = 36; 6 faces x 4 corners = 24 vertices.
	 */
	final private int	cntIndex = 6*6;
	final private int	cntVertex = 4*6;

	/**
	 * ratio is kept so that setZoom can rebuild the projection. zoomFOV is the vertical angle in
	 * degrees. The look-at target starts at (1,0,0), looking along +x.
	 */
	private float ratio = 1;
	private float zoomFOV = 90;
	private float centerX = 1;
	private float centerY = 0;
	private float centerZ = 0;
	private float cubeRate;
	
	private Bitmap[] imgs;
	
	/**
	 * imgs needs at least six entries, since genTexture reads indices 0 to 5; setImage writes back
	 * into this same array.
	 */
	public CubeRenderer(Bitmap[] imgs, float cubeRate) {
		this.imgs = imgs;
		this.cubeRate = cubeRate;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The program must exist before genShader, which attaches both shaders to it.
		mProgram = GLES20.glCreateProgram();
		// Only triangles wound clockwise on screen are kept, so the index order in genBuffer
		// decides which side of each face is visible.
		GLES20.glFrontFace(GLES20.GL_CW);
		GLES20.glCullFace(GLES20.GL_BACK);
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

		genShader();

		genTexture();
		
		genBuffer();

		// The eye is at the origin, so rotating the view turns the camera inside the box rather
		// than orbiting it. The model matrix is a 0-degree rotation, which is the identity.
		Matrix.setLookAtM(matView, 0, 0f, 0f, 0f, centerX, centerY, centerZ, 0f, 0f, 1f);
		Matrix.setRotateM(matModel, 0, 0, 0, 0, 1);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		
		// For example, 1080x1920 gives 0.5625. With cubeRate 1 the farthest corner is sqrt(8*8*3)
		// ≈ 13.9 away, which is inside the far plane of 15.
		ratio = (float) width / height;
		Matrix.perspectiveM(matProj, 0, zoomFOV, ratio, 1f, 15f);

	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glUseProgram(mProgram);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		// The result is MVP = proj * view * model; the order matters because matrix products do
		// not commute.
		Matrix.multiplyMM(matTemp, 0, matView, 0, matModel, 0);
		Matrix.multiplyMM(matMVP, 0, matProj, 0, matTemp, 0);
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexIds[0]);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexIds[0]);
		
		// Face i binds texture i and draws 6 indices from byte offset i*6*2; face 3, for example,
		// starts at byte 36, which is index 18. Texture coordinates begin after all 24 positions,
		// at byte 24*3*4 = 288.
		for(int i = 0; i<6; i++){
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
			GLES20.glVertexAttribPointer(
					m_VerticesPositionAttributeId, 3, 
					GLES20.GL_FLOAT, false, 0, 0);
			GLES20.glEnableVertexAttribArray(m_VerticesPositionAttributeId);
			GLES20.glVertexAttribPointer(
					m_VerticesTextureAttributeId, 2,
					GLES20.GL_FLOAT, false, 0, cntVertex*3*floatSize);
			GLES20.glEnableVertexAttribArray(m_VerticesTextureAttributeId);
			GLES20.glUniformMatrix4fv(m_ModelViewProjectionId, 1, false, matMVP, 0);
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, cntIndex/6, 
					GLES20.GL_UNSIGNED_SHORT, (i*(cntIndex/6))*(shortSize));
		}
		
		
		
	}

	/**
	 * Locations are looked up only after linking, because linking is what assigns them.
	 */
	private void  genShader(){
		
		int vSh = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
		int fSh = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
		GLES20.glShaderSource(vSh, vertexShaderCode);
		GLES20.glCompileShader(vSh);
		GLES20.glShaderSource(fSh, fragmentShaderCode);
		GLES20.glCompileShader(fSh);
		
		GLES20.glAttachShader(mProgram, vSh);
		GLES20.glAttachShader(mProgram, fSh);
		GLES20.glLinkProgram(mProgram);
		
		m_VerticesPositionAttributeId = GLES20.glGetAttribLocation(mProgram, "aPosition");
		m_VerticesTextureAttributeId = GLES20.glGetAttribLocation(mProgram, "aTextureCoordinate");
		m_ModelViewProjectionId = GLES20.glGetUniformLocation(mProgram, "uModelViewProjection");
		
	}
	
	/**
	 * No mipmaps are made, so the minification filter must be one that does not need them, or the
	 * texture would be incomplete.
	 */
	private void genTexture(){
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glGenTextures(6, textureIds, 0);
		
		for(int i=0;i<6;i++){
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, imgs[i], 0);
		}
	}
	
	private void genBuffer(){
		// With cubeRate 2, uInt is 4, so the four side faces span z from -4 to 4.
		final float uInt = 8/cubeRate;
		// The layout is not interleaved: 24 xyz positions come first, then 24 uv pairs. Each
		// face's four corners take (0,0), (1,0), (0,1) and (1,1) in that order.
		final float[] vData = {
				// vertices
				 -8f,  8f,  uInt,
				  8f,  8f,  uInt,
				 -8f,  8f, -uInt,
				  8f,  8f, -uInt,

				  8f,  8f,  uInt,
				  8f, -8f,  uInt,
				  8f,  8f, -uInt,
				  8f, -8f, -uInt,

				  8f, -8f,  uInt,
				 -8f, -8f,  uInt,
				  8f, -8f, -uInt,
				 -8f, -8f, -uInt,

				 -8f, -8f,  uInt,
				 -8f,  8f,  uInt,
				 -8f, -8f, -uInt,
				 -8f,  8f, -uInt,

				 -8f,  8f,  uInt,
				 -8f, -8f,  uInt,
				  8f,  8f,  uInt,
				  8f, -8f,  uInt,

				  8f,  8f, -uInt,
				  8f, -8f, -uInt,
				 -8f,  8f, -uInt,
				 -8f, -8f, -uInt,

				 // textureCoordinate
				 0f, 0f,  1f, 0f,  0f, 1f,  1f, 1f,
				 0f, 0f,  1f, 0f,  0f, 1f,  1f, 1f,
				 0f, 0f,  1f, 0f,  0f, 1f,  1f, 1f,
				 0f, 0f,  1f, 0f,  0f, 1f,  1f, 1f,
				 0f, 0f,  1f, 0f,  0f, 1f,  1f, 1f,
				 0f, 0f,  1f, 0f,  0f, 1f,  1f, 1f,

		};
		
		// Each face's two triangles are (0,1,2) and (2,1,3), which share the edge 1-2.
		final short[] vIndices = {
				 0,  1,  2,  2,  1,  3,
				 4,  5,  6,  6,  5,  7,
				 8,  9, 10, 10,  9, 11,
				12, 13, 14, 14, 13, 15,
				16, 17, 18, 18, 17, 19,
				20, 21, 22, 22, 21, 23,

		};

		vertexDataBuffer = FloatBuffer.wrap(vData);
		indexDataBuffer = ShortBuffer.wrap(vIndices);	

		GLES20.glGenBuffers(1, vertexIds, 0);
		GLES20.glGenBuffers(1, indexIds, 0);
		
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexIds[0]);
		// 24 vertices x 5 floats x 4 bytes = 480 bytes.
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 
				cntVertex*(3+2)*floatSize, vertexDataBuffer, GLES20.GL_STATIC_DRAW);
		
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexIds[0]);
		// 36 indices x 2 bytes = 72 bytes.
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 
				cntIndex*shortSize, indexDataBuffer, GLES20.GL_STATIC_DRAW);
	}
	
	/**
	 * Rebuilds the geometry with height 16/input and binds the new buffers that onDrawFrame reads.
	 */
	public void setCubeRate(float input){
		this.cubeRate = input;
		genBuffer();
	}
	
	/**
	 * tag selects the face, 0 to 5; the texture storage for that face is replaced with the new
	 * bitmap.
	 */
	public void setImage(Bitmap input, int tag){
		imgs[tag] = input;
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[tag]);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, input, 0);
	}
	
	/**
	 * The angles are in radians. phi turns about z and theta is elevation. For example, phi = π/2
	 * and theta = 0 give the target (0,1,0). The target stays at unit length, and theta must stay
	 * short of ±π/2, where the view direction would become parallel to the up vector.
	 */
	public void setRotate(float anglePhi, float angleTheta){
		
		this.centerX = (float)(Math.cos(angleTheta)*Math.cos(anglePhi));
		this.centerY = (float)(Math.cos(angleTheta)*Math.sin(anglePhi));
		this.centerZ = (float)(Math.sin(angleTheta));
	
		Matrix.setLookAtM(matView, 0, 0f, 0f, 0f, centerX, centerY, centerZ, 0f, 0f, 1f);

	}
	
	public void setZoom(float input){
		// An input of 2 gives 45°, and 0.75 gives 120°; the projection is rebuilt with the stored
		// ratio.
		zoomFOV = 90/input;
		Matrix.perspectiveM(matProj, 0, zoomFOV, ratio, 1f, 15f);
	}
	
}
