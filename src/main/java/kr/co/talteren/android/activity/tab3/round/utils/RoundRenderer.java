/*
 * Draws a row-by-column set of textured quads with OpenGL ES 2.0, placed around a camera that sits
 * at the origin. Each slot has two quads. A small guide quad at radius 4 shows the supplied
 * bitmap, and a larger picture quad at radius 5 starts with a blank 300×400 bitmap. genObject
 * builds each slot's geometry on the CPU. onSurfaceCreated, or a later initScene, then compiles
 * the shaders and uploads the textures and buffers; slot i's guide sits at buffer index i and its
 * picture at i plus the slot count. onDrawFrame draws the guide until setPicture marks the slot as
 * taken, then draws the picture instead. setRotate turns the camera.
 */
package kr.co.talteren.android.activity.tab3.round.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RoundRenderer implements GLSurfaceView.Renderer {

    /**
     * Guide quads, one per slot at index row*column+column index, all sharing the bitmap passed to
     * genObject.
     */
    private Picture[] pointList;
    /**
     * Picture quads, index-aligned with pointList and the same length. Every loop that walks
     * pointList also indexes this array.
     */
    private Picture[] pictureList;
    private int mProgram;

    /**
     * Multiplies each vertex by the combined model-view-projection matrix and passes the texture
     * coordinate through to the fragment shader, which samples texture unit 0.
     */
    private final String vertexShaderCode =
            "uniform mat4 uModelViewProjection;\n" +
             "attribute vec4 aPosition;\n" +
             "attribute vec2 aTextureCoordinate;\n" +
             "varying vec2 vTextureCoordinate;\n" +
             "void main(){\n" +
             "gl_Position = uModelViewProjection * aPosition;\n" +
             "vTextureCoordinate = aTextureCoordinate;\n" +
             "}\n";

    private final String fragmentShaderCode =
            "precision mediump float;\n" +
             "varying vec2 vTextureCoordinate;\n" +
             "uniform sampler2D sTextureSampler;\n" +
             "void main(){\n" +
             "gl_FragColor = texture2D(sTextureSampler, vTextureCoordinate);\n" +
             "}\n";

    /**
     * Byte sizes used for buffer sizes and offsets: Float.SIZE is 32 bits, giving 4 bytes, and
     * Short.SIZE is 16 bits, giving 2 bytes.
     */
    private int floatSize = Float.SIZE / 8;
    private int shortSize = Short.SIZE / 8;
    private int[] textureIdsPoi;
    /**
     * One single-element array per picture, so setPicture can delete and regenerate one slot's
     * texture id in place.
     */
    private int[][] textureIdsPic;
    /**
     * Length is twice the slot count. Indices 0 to N-1 hold guide quads and N to 2N-1 hold picture
     * quads; indexIds follows the same layout.
     */
    private int[] vertexIds;
    private int[] indexIds;

    private float[] matModel = new float[16];
    private float[] matView = new float[16];
    private float[] matMVP = new float[16];
    private float[] matTemp = new float[16];
    private float[] matProj = new float[16];
    private float ratio = 1.0f;
    /**
     * The initial look target (1,0,0) has the camera looking along +x, the same view that
     * setRotate(0, 0) produces.
     */
    private float centerX = 1.0f;
    private float centerY = .0f;
    private float centerZ = .0f;

    private int m_VerticesPositionAttributeId;
    private int m_VerticesTextureAttributeId;
    private int m_ModelViewProjectionId;

    /**
     * Only builds the geometry. No GL call is made here, so the renderer can be created before a
     * GL context exists.
     */
    public RoundRenderer(Bitmap bitmap, int row, int column, float duty){
        genObject(bitmap,row,column,duty);
    }

    /**
     * Rebuilds the geometry, then the textures and buffers, for a new layout. It makes GL calls,
     * so it must run on the GL thread. It reuses the program already linked in onSurfaceCreated.
     */
    public void initScene(Bitmap bitmap, int row, int column, float duty){
        genObject(bitmap,row,column,duty);
        genTexture();
        genBuffer();
        // The view aims at the current center values, so a direction set earlier by setRotate is
        // kept. The up vector is +z.
        Matrix.setLookAtM(matView, 0, 0f, 0f, 0.0f, centerX, centerY, centerZ, 0f, 0f, 1f);
        // A rotation of 0 degrees yields the identity matrix whatever the axis, so the model
        // matrix adds no transform.
        Matrix.setRotateM(matModel, 0, 0f, 1f, 1f, 1f);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The program must exist before genShader, which attaches and links the shaders into it.
        mProgram = GLES20.glCreateProgram();//빈 Program을 생성
        // Triangles that wind clockwise on screen count as front faces and back faces are culled,
        // so each quad is visible from one side only.
        GLES20.glFrontFace(GLES20.GL_CW);
        GLES20.glCullFace(GLES20.GL_BACK);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // With the depth test on, the guide quads at radius 4 hide the parts of picture quads at
        // radius 5 that lie behind them.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        genShader();
        genTexture(); // 텍스처ID 생성
        genBuffer();
        Matrix.setLookAtM(matView, 0, 0f, 0f, 0.0f, centerX, centerY, centerZ, 0f, 0f, 1f);
        Matrix.setRotateM(matModel, 0, 0f, 1f, 1f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // For example, a 1080×1920 surface gives a ratio of 0.5625.
        ratio = (float) width / height;
        // 100 degrees of vertical field of view, near plane 1, far plane 30. Quads at distance 4
        // and 5 fall between the planes.
        Matrix.perspectiveM(matProj, 0, 100, ratio, 1f, 30f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glUseProgram(mProgram);//mProgram 수행
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The combined matrix is Proj × View × Model. Multiplying in another order would apply the
        // transforms in the wrong sequence.
        Matrix.multiplyMM(matTemp, 0, matView, 0, matModel, 0);
        Matrix.multiplyMM(matMVP, 0, matProj, 0, matTemp, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        for(int i=0;i<pointList.length;i++){
            // Exactly one quad per slot is drawn: the guide while no picture is taken, otherwise
            // the picture quad from the second half of the buffers.
            if(!pictureList[i].getTakePic()){
                draw(vertexIds[i], indexIds[i], textureIdsPoi[i]);
            }
            if(pictureList[i].getTakePic()){
                draw(vertexIds[i+pointList.length], indexIds[i+pointList.length], textureIdsPic[i][0]);
            }
        }

    }

    /**
     * Binds one quad's vertex and index buffers and its texture, then draws its two triangles. The
     * attribute offsets must match the layout written by Picture.genBuffer.
     */
    private void draw(int vid,int iid,int tid){
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vid);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, iid);

        GLES20.glVertexAttribPointer(m_VerticesPositionAttributeId, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(m_VerticesPositionAttributeId);

        // Texture coordinates begin after the positions: 3 floats × 4 bytes × 4 vertices = 48
        // bytes. Stride 0 means each attribute is tightly packed.
        GLES20.glVertexAttribPointer(m_VerticesTextureAttributeId, 2, GLES20.GL_FLOAT, false, 0, 3 * floatSize * 4);
        GLES20.glEnableVertexAttribArray(m_VerticesTextureAttributeId);
        GLES20.glUniformMatrix4fv(m_ModelViewProjectionId, 1, false, matMVP, 0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tid);
        // 6 indices, starting at byte 0 of the bound index buffer, make the quad's two triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_SHORT, 0);
    }

    /**
     * Compiles both shaders, links them into mProgram, and caches the attribute and uniform
     * locations that draw needs on every call.
     */
    private void genShader(){
        int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);

        GLES20.glShaderSource(vertexShader, vertexShaderCode);
        GLES20.glCompileShader(vertexShader);

        GLES20.glShaderSource(fragmentShader, fragmentShaderCode);
        GLES20.glCompileShader(fragmentShader);

        GLES20.glAttachShader(mProgram, vertexShader); // 프로그램에 vertexShader을 지정
        GLES20.glAttachShader(mProgram, fragmentShader);// 프로그램에 프래그먼트 쉐이더를 지정
        GLES20.glLinkProgram(mProgram);//쉐이더 프로그램을 링크한다.

        m_VerticesPositionAttributeId = GLES20.glGetAttribLocation(mProgram, "aPosition");
        m_VerticesTextureAttributeId = GLES20.glGetAttribLocation(mProgram, "aTextureCoordinate");
        m_ModelViewProjectionId = GLES20.glGetUniformLocation(mProgram,"uModelViewProjection");

    }

    public void genTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0); // 0번 텍스처 유닛 활성화
        // Both arrays are sized from pointList and pictureList, so genObject must run first.
        textureIdsPoi = new int[pointList.length]; // 텍스처의 개수를 지정
        textureIdsPic = new int[pictureList.length][1];
        GLES20.glGenTextures(pointList.length, textureIdsPoi, 0);
        for(int i=0;i<pictureList.length;i++){
            GLES20.glGenTextures(1, textureIdsPic[i], 0);
        }


        for(int i=0;i<pointList.length;i++){
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdsPoi[i]); // 설정
            // A GL_NEAREST minification filter needs no mipmaps. Without it, the default mipmapped
            // filter would leave these textures incomplete, because no mipmaps are generated.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST); // 축소시 어떻게 필터링할지
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);  // 확대시 어떻게 필터링하여 픽셀을 대입할지
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pointList[i].getTexture(), 0); // 비트맵 텍스처 설정하는 함수

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdsPic[i][0]); // 설정
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST); // 축소시 어떻게 필터링할지
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);  // 확대시 어떻게 필터링하여 픽셀을 대입할지
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pictureList[i].getTexture(), 0); // 비트맵 텍스처 설정하는 함수
        }
    }

    /**
     * Buffer sizes are element count times element size. Each vertex buffer holds 20 floats × 4 =
     * 80 bytes and each index buffer 6 shorts × 2 = 12 bytes.
     */
    private void genBuffer(){
        vertexIds = new int[pointList.length + pictureList.length];
        indexIds =  new int[pointList.length + pictureList.length];
        GLES20.glGenBuffers(pointList.length + pictureList.length, vertexIds,0);//VBO생성
        GLES20.glGenBuffers(pointList.length + pictureList.length, indexIds,0);//IBO생성

        for(int i=0;i<pointList.length;i++){
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexIds[i]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, pointList[i]
                    .getVertexDataBuffer().capacity() * floatSize, pointList[i]
                    .getVertexDataBuffer(), GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexIds[i]);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, pointList[i]
                    .getIndexDataBuffer().capacity() * shortSize, pointList[i]
                    .getIndexDataBuffer(), GLES20.GL_STATIC_DRAW);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexIds[i+pointList.length]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, pictureList[i]
                    .getVertexDataBuffer().capacity() * floatSize, pictureList[i]
                    .getVertexDataBuffer(), GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexIds[i+pointList.length]);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, pictureList[i]
                    .getIndexDataBuffer().capacity() * shortSize, pictureList[i]
                    .getIndexDataBuffer(), GLES20.GL_STATIC_DRAW);
        }
    }

    /**
     * For row i, theta is π·duty when i is even and −π·duty when i is odd; a single row stays at
     * 0. Example: duty 0.1 with 2 rows gives ±0.314 rad (18°). Column j gets phi = −2πj/column, so
     * 8 columns step by −45°. Three or more rows reuse these two elevations.
     */
    public void genObject(Bitmap bitmap, int row, int column, float duty){
        // One blank 300×400 bitmap is shared by every picture quad. Its 3:4 shape sets their
        // height-to-width ratio to 400/300 ≈ 1.333.
        Bitmap white = Bitmap.createBitmap(300,400, Bitmap.Config.ARGB_8888);
        pointList = new Picture[row*column];
        pictureList = new Picture[row*column];

        for (int i = 0; i < row; i++) {
            float theta=0;
            if(row!=1)
                theta=(float)Math.PI*duty*(float)Math.pow(-1.0,i);

            for (int j = 0; j < column; j++) {
                float phi = -2*(float) Math.PI * j / (float) column;
                // Guides use size 2 at radius 4, and pictures use size 12 at radius 5.
                pointList[i*column+j] = new Picture(bitmap,phi,theta,2,4);
                pictureList[i*column+j] = new Picture(white,phi,theta,12,5);
            }
        }
    }

    public void setRotate(float phi, float theta){

        // Converts azimuth phi and elevation theta into a unit direction. For example, phi = π/2
        // and theta = 0 give (0, 1, 0), so the camera looks along +y.
        centerX=(float)(Math.cos(theta)*Math.cos(phi));
        centerY=(float)(Math.cos(theta)*Math.sin(phi));
        centerZ=(float)(Math.sin(theta));
        Matrix.setLookAtM(matView, 0, 0f, 0f, 0f, centerX, centerY, centerZ, 0f, 0f, 1f);

    }

    /**
     * Swaps one slot's picture for a new bitmap. It deletes the old GL texture, generates a fresh
     * id in the same cell, uploads the bitmap, and marks the slot taken so onDrawFrame switches
     * from guide to picture. It makes GL calls, so it must run on the GL thread. start ranges over
     * 0 to row*column-1.
     */
    public void setPicture(Bitmap bitmap, int start){
        pictureList[start].setTexture(bitmap);

        GLES20.glDeleteTextures(1, textureIdsPic[start], 0);

        GLES20.glGenTextures(1, textureIdsPic[start], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdsPic[start][0]); // 설정
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST); // 축소시 어떻게 필터링할지
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);  // 확대시 어떻게 필터링하여 픽셀을 대입할지
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pictureList[start].getTexture(), 0); // 비트맵 텍스처 설정하는 함수
        pictureList[start].setTakePic(true);
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public Picture[] getPointList() {
        return pointList;
    }

    /**
     * One quad facing the origin. Its center is scale units out at azimuth phi and elevation
     * theta, and it is built from a horizontal half-width vector H and a vertical half-height
     * vector V, both perpendicular to the radius. coord1 = C−H+V and coord2 = C+H+V are the top
     * corners; coord3 = C−H−V and coord4 = C+H−V are the bottom ones.
     */
    class Picture{

        private Bitmap texture;
        private boolean takePic;

        private FloatBuffer vertexDataBuffer;
        private ShortBuffer indexDataBuffer;
        private float theta;
        private float phi;
        private float[] coord1;
        private float[] coord2;
        private float[] coord3;
        private float[] coord4;


        public Picture(Bitmap texture,float phi, float theta, int size,float scale){

            this.phi=phi;
            this.theta=theta;
            takePic=false;

            this.texture=texture;

            // Height over width, for example 400/300 ≈ 1.333 for the blank bitmap.
            float whratio=(float)texture.getHeight()/(float)texture.getWidth();
            // For example, size 2 gives 0.02π ≈ 0.0628 rad and size 12 gives 0.12π ≈ 0.377 rad.
            double temp_phi=(size*0.01f)*Math.PI; //사진 가로 절반에 해당하는 각도

            // Chord length between azimuths phi ± temp_phi on a circle of radius scale, equal to
            // 2·scale·sin(temp_phi) and independent of phi. Guide: 8·sin(0.0628) ≈ 0.502. Picture:
            // 10·sin(0.377) ≈ 3.68, so its height is ≈ 1.333·3.68 ≈ 4.91.
            double x_width=Math.sqrt(Math.pow(scale*(Math.cos(phi+temp_phi)-Math.cos(phi-temp_phi)),2)+Math.pow(scale*(Math.sin(phi+temp_phi)-Math.sin(phi-temp_phi)),2));

            coord1=new float[3];
            coord2=new float[3];
            coord3=new float[3];
            coord4=new float[3];
            // The z of each corner is the center's scale·sin(theta) plus or minus cos(theta) times
            // half the height, which is V's z component.
            coord1[2]=(float)(scale*Math.sin(theta)+Math.cos(theta)*whratio*x_width/2);
            coord2[2]=(float)(scale*Math.sin(theta)+Math.cos(theta)*whratio*x_width/2);
            coord3[2]=(float)(scale*Math.sin(theta)-Math.cos(theta)*whratio*x_width/2);
            coord4[2]=(float)(scale*Math.sin(theta)-Math.cos(theta)*whratio*x_width/2);

            // Center of the quad on the sphere of radius scale.
            float temp_x=(float)(scale*Math.cos(theta)*Math.cos(phi));
            float temp_y=(float)(scale*Math.cos(theta)*Math.sin(phi));
            // H points along the horizontal circle at phi, perpendicular to the radius and with no
            // z part.
            float coef_x=(float)(x_width/2*Math.sin(phi));
            float coef_y=(float)-(x_width/2*Math.cos(phi));
            // V = (h/2)(−sinθ·cosφ, −sinθ·sinφ, cosθ) tilts the quad's vertical edge with the
            // elevation, so the quad stays perpendicular to the radius.
            coord1[0]=temp_x-coef_x-(float)(whratio*x_width/2*Math.sin(theta)*Math.cos(phi));
            coord1[1]=temp_y-coef_y-(float)(whratio*x_width/2*Math.sin(theta)*Math.sin(phi));
            coord2[0]=temp_x+coef_x-(float)(whratio*x_width/2*Math.sin(theta)*Math.cos(phi));
            coord2[1]=temp_y+coef_y-(float)(whratio*x_width/2*Math.sin(theta)*Math.sin(phi));
            coord3[0]=temp_x-coef_x+(float)(whratio*x_width/2*Math.sin(theta)*Math.cos(phi));
            coord3[1]=temp_y-coef_y+(float)(whratio*x_width/2*Math.sin(theta)*Math.sin(phi));
            coord4[0]=temp_x+coef_x+(float)(whratio*x_width/2*Math.sin(theta)*Math.cos(phi));
            coord4[1]=temp_y+coef_y+(float)(whratio*x_width/2*Math.sin(theta)*Math.sin(phi));
            genBuffer();
        }



        public void genBuffer(){

            // Positions for all four corners come first (12 floats), then the texture coordinates
            // (8 floats), not interleaved. Corner 1 maps to (0,0) and corner 4 to (1,1), so the
            // bitmap's top row lands on the top corners.
            float[] coordinates = new float[] //vertex
                    {
                            coord1[0],coord1[1],coord1[2],
                            coord2[0],coord2[1],coord2[2],
                            coord3[0],coord3[1],coord3[2],
                            coord4[0],coord4[1],coord4[2],

                            0.f, 0.f,
                            1.f,0.f,
                            0.f,1.f,
                            1.f,1.f,
                    };

            float[] coordinate = coordinates;
            vertexDataBuffer = FloatBuffer.wrap(coordinate);
            // Two triangles with the same winding share the edge between corners 1 and 2, forming
            // the quad.
            short[] index = new short[] //각 정점들에 번호를 부여
                    {
                            0,1,2,2,1,3
                    };
            indexDataBuffer = ShortBuffer.wrap(index);

        }

        public FloatBuffer getVertexDataBuffer() {
            return vertexDataBuffer;
        }

        public ShortBuffer getIndexDataBuffer() {
            return indexDataBuffer;
        }

        public Bitmap getTexture() {
            return texture;
        }

        public boolean getTakePic() {
            return takePic;
        }

        /**
         * Only replaces the bitmap. The GL texture stays as it was until it is uploaded again, as
         * setPicture does.
         */
        public void setTexture(Bitmap texture) {
            this.texture = texture;
        }

        public void setTakePic(boolean takePic) {
            this.takePic = takePic;
        }

        public float getTheta() { return theta; }

        public float getPhi() { return phi; }

        /**
         * 1, 2 and 3 select those corners; any other value returns coord4.
         */
        public float[] getCoord(int i){
            if(i==1)
                return coord1;
            else if(i==2)
                return coord2;
            else if(i==3)
                return coord3;
            else
                return coord4;
        }

    }



}
