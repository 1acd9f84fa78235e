/*
 * Runs a guided photo sweep: the user turns the phone around a sphere of target points, and a
 * photo is taken at each point. Gravity and gyroscope events set two tilt angles. These angles
 * rotate the GL scene drawn by the renderer and are compared with each point's spherical angles.
 * Holding the view near an untaken point long enough fires a CameraX capture, and the shot's point
 * index and angles wait in a queue until the image callback stores the bytes and angles by point
 * index and gives a rotated preview bitmap to the renderer. Setup must run hardware, then
 * variables, then renderer, then overlay, because the point count chosen from the lens sizes the
 * buffers and the scene. When the shot count reaches the total and no shot is pending, hardware is
 * released and the listener receives the bytes and a comma-joined angle string.
 */
package kr.co.talteren.android.activity.tab3.round.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kr.co.talteren.android.R;

/**
 * 둥근 카메라 관련 객체들을 관리하는 Class
 * 1) 센서 2) 카메라 3) 점 객체
 */

public class RoundView extends GLSurfaceView implements SensorEventListener {

    // 변수로 상태 체크
    private boolean statusAct /* Act 설정 중 */,
                    statusHardware /* 하드웨어 설정 중 */,
                    captureStart /* 악취 획득 시작 */,
                    captureEnd /* 악취 획득 끝 */,
                    captureError /* 수평 에러 */,
                    getHorizontality /* 수평 값 받아옴 */,
                    curPointInCircle /* 현재 들어와있는 점의 안에 중심이 있음 */;

    // 악취 관련
    private ImageCapture imageCapture;

    // 화살표 관련
    private ImageView actIVError /* 가이드 화살표 */;
    /**
     * Overlay views for the centered square frame, the target circle, and the inner circle whose
     * fill shows how long the current point has been held.
     */
    private ImageView actIVCastSquare, actIVCastCircle, actIVCastCircleInside;
    /**
     * 10 degrees in radians, about 0.1745; a gravity roll beyond this shows the level warning.
     */
    private final float ANGLE_OUT_HORIZONTAL = 10 * (float) Math.PI / 180; // 에러 -> 수평
    /**
     * Index into imgError and the margin case in setCaptureErrorStart: 0 and 1 come from the tilt
     * check, 2 and 3 from the level check.
     */
    private int captureErrorNum;
    /**
     * Measured size of the frame layout, read once in the first global layout pass.
     */
    private int FLRoundWidth,  FLRoundHeight;

    // 센서 관련
    private float anglePhi /* 둥근 카메라 x축 기울기 */,
                  angleTheta /* 둥근 카메라 y축 기울기 */,
                  angleGravity /* 기기의 수평 회전을 위함 */;
    /**
     * Time in ms of the previous gyroscope sample; 0 means no sample yet, so the first event only
     * stamps the time.
     */
    private long anglePhiPriviousTime /* x축 기울기 이전값 */ ;
    private SensorManager sensorManager;
    private Sensor sensorGyro, sensorGRV;

    // 카메라랑 점에 대한 변수들
    private Camera camera;
    private ProcessCameraProvider cameraProvider;
    /**
     * Reset by initVariable to π/6 for round 1 and π/3 otherwise; a larger |angleTheta| shows the
     * tilt warning.
     */
    private float ANGLE_OUT = (float) Math.PI / 6; // 기본 -> 에러
    /**
     * Passed to the renderer only when numRound is 2; the 14-point layout uses the normal angle,
     * the 12-point layout the wide one.
     */
    private float ANGLE_POINT_NORMAL = 0.1f , ANGLE_POINT_WIDE = 0.15f; // 점 판별 각도
    /**
     * Time a point must stay matched before the shot fires; the first point of a round needs the
     * longer wait.
     */
    private final int TAKE_PICTURE_TIME_FIRST = 600  /* 첫번째 악취 획득 대기 시간 (ms) */,
                      TAKE_PICTURE_TIME = 350  /* 악취 획득 대기 시간 (ms) */;
    private int IVErrorSize /* 가이드 아이콘 사이즈 */;
    /**
     * Upper bound on the L1 distance between the camera and point unit vectors; 0.025 in round 1,
     * 0.04 otherwise.
     */
    private double TAKE_PICTURE_DISTANCE = 0.025 /* 촬영 거리 */;
    /**
     * Half the circle overlay size in pixels, set during layout and used to size the hold-progress
     * bitmap.
     */
    private int radiusCircle;
    /**
     * Round count; with numPoint it sizes the buffers as numRound * numPoint slots.
     */
    private int numRound;

    // Act에서 가져오는 변수들
    private LifecycleOwner actLifecycleOwner;
    private Context actContext;
    private FrameLayout actFLRound;
    private ProgressBar actPBPercent;
    private TextView actTVPercent, actTVMsg;
    private RoundCaptureListener actListener;

    // cntPoint = 사진을 찍은 횟수
    private RoundRenderer renderer;
    /**
     * Points from the renderer; setTakePic(true) keeps a photographed point from being matched
     * again.
     */
    private RoundRenderer.Picture[] pointList;
    private Bitmap imgPoint;
    private Bitmap imgCastSquare;
    private Bitmap imgCastCircle;
    private Bitmap imgCastCircleAfter;
    private Bitmap[] imgError;

    /**
     * Point being held and the time it was entered; both change only when a new hold begins.
     */
    private int curPoint;
    private long curPointTime;
    // Point index and sensor angles of shots whose images have not returned yet, in shot order.
    private final ArrayDeque<float[]> pendingShots = new ArrayDeque<>();

    // Bitmap, Direction 리스트
    private byte[][] listImgBtye;
    /**
     * Three floats per point index: phi, theta and the gravity roll angle at the moment of the
     * shot.
     */
    private float[] listImgDirection;

    // 기기 설정에 따른 변수들
    private int numPoint, cntPoint;

    // 두번째 이상 둥근 카메라 돌것인지
    public void reInitScene(int numRound) {
        // Hardware is rebound first because it may change numPoint, which initVariable then uses
        // to size fresh buffers for this round.
        this.numRound = numRound;
        closeHardware();
        initHardware(actContext);
        initVariable();
        // Only a hint to the runtime after the old bitmaps and buffers are dropped.
        System.gc(); // 기존 가비지 컬렉터 작동

        //카메라 안보이게
        onPause();
        // The scene is rebuilt between onPause and onResume, with the GL rendering thread paused.
        if(this.numRound == 2) {
            float angelPoint = this.numPoint == 14 ? ANGLE_POINT_NORMAL : ANGLE_POINT_WIDE;
            renderer.initScene(imgPoint, this.numRound, this.numPoint, angelPoint);
        }
        else
            renderer.initScene(imgPoint, this.numRound, this.numPoint, 0);
        // Re-fetched because initScene builds a new point set, and checkCameraInPoint reads this
        // array.
        pointList = renderer.getPointList();

        //카메라 보임
        onResume();

        // Set directly because the overlay views were already sized by the first layout pass,
        // while initVariable cleared the flag.
        statusAct = true;
    }

    /**
     * Resets per-round state and needs numPoint from initHardware; for example, 2 rounds of 14
     * points give 28 image slots and 84 direction floats.
     */
    private void initVariable() {
        if(numRound == 1) {
            ANGLE_OUT = (float) Math.PI / 6;
            TAKE_PICTURE_DISTANCE = 0.025;
        }
        else {
            ANGLE_OUT = (float) Math.PI / 3;
            TAKE_PICTURE_DISTANCE = 0.04;
        }

        statusAct = false;
        captureStart = false;
        captureEnd = false;
        captureError = false;
        getHorizontality = false;

        cntPoint = 0;
        anglePhi = 0;
        // About 0.314 rad (18 degrees), used until the first gravity event replaces it.
        angleTheta = (float) Math.PI * 2 / 20;
        curPointInCircle = false ;
        anglePhiPriviousTime = 0;

        listImgBtye = new byte[numRound * numPoint][];
        listImgDirection = new float[numRound * numPoint * 3];

        // Bitmaps are decoded anew on each call; the inner circle image uses the same drawable as
        // the point image.
        imgPoint = BitmapFactory.decodeResource(getResources(), R.drawable.img_point);
        imgCastSquare = BitmapFactory.decodeResource(getResources(), R.drawable.img_cast_square);
        imgCastCircle = BitmapFactory.decodeResource(getResources(), R.drawable.img_cast_circle);
        imgCastCircleAfter = BitmapFactory.decodeResource(getResources(), R.drawable.img_point);
        imgError = new Bitmap[4];
        imgError[0] = BitmapFactory.decodeResource(getResources(), R.drawable.img_arrow_up);
        imgError[1] = BitmapFactory.decodeResource(getResources(), R.drawable.img_arrow_down);
        imgError[2] = BitmapFactory.decodeResource(getResources(), R.drawable.img_horizontality_right);
        imgError[3] = BitmapFactory.decodeResource(getResources(), R.drawable.img_horizontality_left);

        // Clears the progress bar and text for the new round.
        actPBPercent.setProgress(0);
        actTVPercent.setText("0%");
        actTVMsg.setText("천천히 화살표를 따라 모든 점을 찾으세요!");
    }

    /**
     * Chooses the point angle the same way as reInitScene, then sets up GLES 2 before setRenderer
     * as GLSurfaceView requires, and draws only on requestRender.
     */
    private void initRenderer() {
        if(numRound == 2) {
            float angelPoint = this.numPoint == 14 ? ANGLE_POINT_NORMAL : ANGLE_POINT_WIDE;
            renderer = new RoundRenderer(imgPoint, numRound, numPoint, angelPoint);
        }
        else
            renderer = new RoundRenderer(imgPoint, numRound, numPoint, 0);
        pointList = renderer.getPointList();
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        actFLRound.addView(this);
        //뷰가 계속해서 갱신되지 않도록 한다. 요청할 때만 그려진다.
    }

    /**
     * Registers both sensors to this listener at game rate, then picks the non-front lens with the
     * smallest first focal length below 100. A value of 2.4 or more gives 14 points, otherwise 12.
     * For example, lenses at 4.2 and 2.2 select the 2.2 lens and 12 points.
     */
    private void initHardware(Context context) {
        /*1. 센서*/
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorGRV = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensorManager.registerListener(this, sensorGRV, SensorManager.SENSOR_DELAY_GAME);
        sensorGyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, sensorGyro, SensorManager.SENSOR_DELAY_GAME);

        /*2. 카메라*/
        try {
            // get() blocks until the CameraX provider is ready.
            cameraProvider = ProcessCameraProvider.getInstance(actContext).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        CameraSelector cameraSelector = null;

        CameraManager cameraManager = (CameraManager) actContext.getSystemService(Context.CAMERA_SERVICE);
        // Defaults used when no lens qualifies: id "0" and a focal length that yields 14 points.
        String CameraId = "0";
        float focalLength = 100;
        try {
            String cameraIdList[] = cameraManager.getCameraIdList();

            for (String cameraId : cameraIdList) {
                CameraCharacteristics cameraChar = cameraManager.getCameraCharacteristics(cameraId);

                // Back-facing and external lenses both pass this test.
                if (cameraChar.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_FRONT) {
                    float[] listFocalLength = cameraChar.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                    // Only the first listed focal length of each lens is compared.
                    if(listFocalLength[0] < focalLength) {
                        CameraId = cameraId;
                        focalLength = listFocalLength[0];
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if(focalLength >= 2.4f)
            numPoint = 14;
        else
            numPoint = 12;

        // The lens is picked by its camera2 id, which need not be its place in CameraX's list.
        for (CameraInfo cameraInfo : cameraProvider.getAvailableCameraInfos()) {
            // Maps the camera2 id to the CameraX selector; a later match overwrites an earlier
            // one.
            if (Camera2CameraInfo.from(cameraInfo).getCameraId().equals(CameraId)) cameraSelector = cameraInfo.getCameraSelector();
        }

        imageCapture = new ImageCapture.Builder().build();
        // Only the ImageCapture use case is bound, to the activity's lifecycle.
        camera = cameraProvider.bindToLifecycle(actLifecycleOwner, cameraSelector, imageCapture);

        // With statusAct, this gates checkCameraInPoint.
        statusHardware = true;
    }

    /**
     * Creates the overlay views and sizes them from the measured frame at the first layout pass.
     * Until then, statusAct stays false, so no point can be captured.
     */
    private void initAct() {
        actIVCastSquare = new ImageView(actContext);
        actIVCastCircle = new ImageView(actContext);
        actIVCastCircleInside = new ImageView(actContext);
        actIVError = new ImageView(actContext);

        actFLRound.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                statusAct = false;
                // Removed at once so the views are added only on the first layout pass.
                actFLRound.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FLRoundWidth = actFLRound.getMeasuredWidth();
                FLRoundHeight = actFLRound.getMeasuredHeight();
                float ratio = (float) FLRoundWidth / (float) FLRoundHeight;

                // 1. 네모 설정
                int heightSquare = (int) (0.41999999999999993 * FLRoundHeight),
                    widthSquare = (int) ((31.499999999999996 / (ratio * 100.0f)) * FLRoundWidth);
                // Height is 0.42 of the frame height, and width works out to 0.315 of the frame
                // height; for a 2000 px tall frame, the square is 630 × 840.
                FrameLayout.LayoutParams paramsCastSquare = new FrameLayout.LayoutParams(widthSquare, heightSquare, Gravity.CENTER);

                actIVCastSquare.setScaleType(ImageView.ScaleType.FIT_XY);
                actFLRound.addView(actIVCastSquare, paramsCastSquare);
                actIVCastSquare.setImageBitmap(imgCastSquare);

                // 2. 원 설정
                int sizeCircle = (int) (0.15 * FLRoundWidth);
                // Circle side is 0.15 of the width, so a 1080 px frame gives 162 px and
                // radiusCircle 81.
                FrameLayout.LayoutParams paramsCastCircle = new FrameLayout.LayoutParams(sizeCircle, sizeCircle, Gravity.CENTER);

                actFLRound.addView(actIVCastCircle, paramsCastCircle);
                actIVCastCircle.setImageBitmap(imgCastCircle);

                // Shares the circle's params so the fill sits exactly inside the ring, hidden
                // until a hold starts.
                actFLRound.addView(actIVCastCircleInside, paramsCastCircle);
                actIVCastCircleInside.setImageBitmap(imgCastCircleAfter);
                actIVCastCircleInside.setVisibility(INVISIBLE);

                radiusCircle = sizeCircle / 2;

                // 3. 화실표 설정
                IVErrorSize = (int) (0.14 * FLRoundWidth);
                // Arrow side is 0.14 of the frame width, stored for the params rebuilt in
                // setCaptureErrorStart.
                FrameLayout.LayoutParams paramsError = new FrameLayout.LayoutParams(IVErrorSize, IVErrorSize, Gravity.CENTER);

                actFLRound.addView(actIVError, paramsError);
                actIVError.setVisibility(INVISIBLE);

                // Act관련 초기화 끝
                statusAct = true;
            }
        });

    }

    /**
     * Drops the capture buffers and recycles each decoded bitmap, nulling each one so a second
     * call skips it.
     */
    public void closeVariable() {
        listImgBtye = null;
        listImgDirection = null;

        if(imgPoint != null) {
            imgPoint.recycle();
            imgPoint = null;
        }
        if(imgCastSquare != null) {
            imgCastSquare.recycle();
            imgCastSquare = null;
        }
        if(imgCastCircle != null) {
            imgCastCircle.recycle();
            imgCastCircle = null;
        }
        if(imgCastCircleAfter != null) {
            imgCastCircleAfter.recycle();
            imgCastCircleAfter = null;
        }
        if(imgError[0] != null) {
            imgError[0].recycle();
            imgError[0] = null;
        }
        if(imgError[1] != null) {
            imgError[1].recycle();
            imgError[1] = null;
        }
        if(imgError[2] != null) {
            imgError[2].recycle();
            imgError[2] = null;
        }
        if(imgError[3] != null) {
            imgError[3].recycle();
            imgError[3] = null;
        }
    }

    /**
     * removeAllViews takes this view and every overlay off the frame before the reference is
     * dropped.
     */
    public void closeRenderer() {
        renderer = null;
        pointList = null;

        if (actFLRound != null) {
            actFLRound.removeAllViews();
            actFLRound = null;
        }
    }

    /**
     * Unbinds every CameraX use case and stops both sensor feeds; it runs on completion and before
     * reInitScene rebinds.
     */
    public void closeHardware() {
        if(cameraProvider != null) {
            cameraProvider.unbindAll();
            cameraProvider = null;
        }
        sensorManager.unregisterListener(this, sensorGRV);
        sensorManager.unregisterListener(this, sensorGyro);
    }

    /**
     * Drops the overlay view references only; the views leave the layout in closeRenderer.
     */
    public void closeAct() {
        actIVCastSquare = null;
        actIVCastCircle = null;
        actIVCastCircleInside = null;
        actIVError = null;
    }

    /**
     * Gravity events set pitch as theta and roll as angleGravity; gyroscope events integrate phi.
     * Each event then redraws the scene and runs one step of a state chain: done, level warning,
     * tilt warning, or point matching.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // 측정 중력 값
            float theta = (float) Math.asin(-event.values[2] / 9.81f);
            // For example, z = -4.905 gives asin(0.5) ≈ 0.524, the round-1 tilt limit.
            this.angleTheta = theta;
            // Roll scales x linearly to ±π/2; x = 2 gives about 0.320 rad, above the 0.1745 limit,
            // so the level warning shows.
            angleGravity = event.values[0] / 9.81f * (float) Math.PI / 2 ;
            getHorizontality = true;
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // 자이로스코프 값을 받아와서 기울기 적분
            if(anglePhiPriviousTime == 0) {
                // No time step exists yet, so nothing is integrated on this first sample.
                anglePhiPriviousTime = System.currentTimeMillis(); // 현재 시간을 찍어야함
            } else {
                long curTime = System.currentTimeMillis();
                // cos²θ is 1 at θ = 0, so dy vanishes and only the y-axis rate turns phi. As |θ|
                // grows, the weight 1 − cos²θ lets the z-axis rate count, with its sign flipped
                // for positive θ; at θ = π/6 the weight is 0.25.
                double cosTheta = Math.pow(Math.cos(Math.abs(this.angleTheta)), 2); // theta = 0 => theta = 1 반대 | theta >= 0 => theta = 0
                double direction = (this.angleTheta > 0) ? -1 : 1;
                // The elapsed ms become seconds; a 0.5 rad/s rate over 20 ms adds 0.01 rad.
                double dx = event.values[1] * ((curTime - anglePhiPriviousTime) * 0.001f);
                double dy = event.values[2] * (1.0f - cosTheta) * direction * ((curTime - anglePhiPriviousTime) * 0.001f);
                anglePhi += dx + dy;
                anglePhiPriviousTime = curTime;
            }
        }
        // Both sensor types reach here; in when-dirty mode, requestRender is what draws the new
        // rotation.
        renderer.setRotate(anglePhi, angleTheta); // 둥근 카메라 기울기 수정
        requestRender();


        // 에러 발생(카메라가 카메라가 구에서 정해진 각도를 벗어났을때)
        if (cntPoint == numRound * numPoint) {
            // Once every shot is counted, only this message shows and no further checks run.
            actTVMsg.setText("촬영이 완료되었습니다!");
        } else if(Math.abs(angleGravity) > ANGLE_OUT_HORIZONTAL && getHorizontality) {
            actTVMsg.setText("수평을 유지해주세요!");
            // Enters when no warning shows or the current one is a tilt arrow, so a level arrow is
            // not re-laid out on each event.
            if(!captureError || (captureError && captureErrorNum <= 1)) {
                captureError = true;
                // Negative roll selects arrow 2, otherwise arrow 3.
                captureErrorNum = (angleGravity < 0) ? 2 : 3;
                setCaptureErrorStart();
            }
        }else if (Math.abs(angleTheta) > ANGLE_OUT) {
            actTVMsg.setText("촬영 지점을 벗어났습니다!");
            // Mirrors the level case: enters unless a tilt arrow is already showing.
            if (!captureError || (captureError && captureErrorNum >= 2)) {
                captureError = true;
                // Negative pitch selects arrow 0 (up), otherwise 1 (down).
                captureErrorNum = (angleTheta < 0) ? 0 : 1;
                setCaptureErrorStart();
            }
        }
        else {
            // No start callback yet, because nothing has been captured in this round.
            if (cntPoint == 0) {
                actTVMsg.setText("카메라를 점에 맞추세요!");
                checkCameraInPoint();
                // 점 획득 사진
            } else {
                actTVMsg.setText("천천히 화살표를 따라 모든 점을 찾으세요!");
                checkCameraInPoint();
                // Fires once per round, after the first shot is counted; initVariable clears
                // captureStart.
                if (cntPoint >= 1 && !captureStart) {
                    captureStart = true;
                    actListener.onCaptureStart();
                }
            }
        }
    }

    /** 점의 위치에 카메라가 있는지 확인한다 */
    private void checkCameraInPoint() {
        // Nothing is matched until the overlay is sized and the camera is bound.
        if(!statusAct || !statusHardware) return;
        //에러메세지 사라지게함
        if (captureError) {
            // Reaching the matching step means both angle checks passed, so any arrow is hidden.
            captureError = false;
            setCaptureErrorEnd();
        }

        // 둥근 카메라와 구 중심과의 거리(원점이니까 좌표랑 동의어)
        double camX = Math.cos(angleTheta) * Math.cos(anglePhi), // 둥근 카메라 x축
                camY = Math.cos(angleTheta) * Math.sin(anglePhi), // 둥근 카메라 y축
                camZ = Math.sin(angleTheta); // 둥근 카메라 z축
        boolean check = false;
        int tempPoint = 0;
        // Keeps the lowest-index untaken point within range; later matches are ignored through
        // check.
        for (int i = 0; i < pointList.length; i++) {
            float theta = pointList[i].getTheta(), // 구면 좌표계 theta, phi (구 중심으로부터 점까지의 각도)
                    phi = pointList[i].getPhi();

            // 구 중심과 점 사이의 구면 좌표계
            double pointX = Math.cos(theta) * Math.cos(phi),
                    pointY = Math.cos(theta) * Math.sin(phi),
                    pointZ = Math.sin(theta);
            // With the camera at θ = 0, φ = 0, giving (1, 0, 0), a point at φ = 0.02 gives about
            // (0.9998, 0.0200, 0), a distance near 0.0202, which is under 0.025.
            double distance = Math.abs(camX - pointX) + Math.abs(camY - pointY) + Math.abs(camZ - pointZ);
            if (distance < TAKE_PICTURE_DISTANCE && !check && !pointList[i].getTakePic()){
                tempPoint = i;
                check = true;
            }

        }
        // Leaving every point resets the hold, so the timer restarts on re-entry.
        if(!check) {
            curPointInCircle = false ;
            actIVCastCircleInside.setVisibility(INVISIBLE);
            return;
        }

        // This local shadows the field: 600 ms for the first shot of a round, 350 ms after.
        int TAKE_PICTURE_TIME = cntPoint != 0 ? this.TAKE_PICTURE_TIME : this.TAKE_PICTURE_TIME_FIRST;
        // While curPointInCircle stays true, the hold keeps timing against curPoint as first
        // recorded.
        if(!curPointInCircle) {
            curPoint = tempPoint;
            curPointTime = System.currentTimeMillis();
            curPointInCircle = true ;
        }
        else {
            long timeLeaving = System.currentTimeMillis() - curPointTime;
            // 판별 변수
            if(timeLeaving < TAKE_PICTURE_TIME) {
                // A new bitmap is drawn on each event. Later points grow a disc up to 0.8 of the
                // radius (radius 81, 175 of 350 ms gives 32 px), while the first point sweeps a
                // pie (300 of 600 ms gives 180 degrees).
                actIVCastCircleInside.setVisibility(VISIBLE);
                Paint p = new Paint();
                p.setStyle(Paint.Style.FILL);
                p.setColor(getResources().getColor(R.color.white, null));
                Bitmap output = Bitmap.createBitmap(radiusCircle * 2, radiusCircle * 2,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                if (cntPoint != 0) {
                    canvas.drawCircle(radiusCircle, radiusCircle, (int) (radiusCircle * (timeLeaving / (float) TAKE_PICTURE_TIME) * 0.8), p);
                } else {
                    RectF rect = new RectF(0.2f * radiusCircle, 0.2f * radiusCircle, radiusCircle * 1.8f, radiusCircle * 1.8f);
                    canvas.drawArc(rect, 0, 360 * timeLeaving / (float) TAKE_PICTURE_TIME, true, p);
                }
                actIVCastCircleInside.setImageBitmap(output);
            }
            else {
                // Stores the point index as a float with phi, theta and roll at the moment of the
                // shot; callbacks poll this queue head-first, so they pair with shots in the order
                // taken.
                pendingShots.add(new float[] {curPoint, anglePhi, angleTheta, angleGravity});
                imageCapture.takePicture(ContextCompat.getMainExecutor(actContext), callbackImageCapture);
                // Marked and counted before the image returns, so the point cannot trigger a
                // second shot, and the progress math uses the new count.
                pointList[curPoint].setTakePic(true);
                cntPoint++;
                curPointInCircle = false;
            }
        }
    }

    /**
     * Runs on the main executor passed to takePicture, the same thread that feeds the
     * sensor-driven queue.
     */
    private ImageCapture.OnImageCapturedCallback callbackImageCapture = new ImageCapture.OnImageCapturedCallback() {
        @Override
        public void onCaptureSuccess(ImageProxy image) {
            super.onCaptureSuccess(image);
            // Head of the queue is the oldest shot still waiting.
            float[] shot = pendingShots.poll();
            int shotPoint = (int) shot[0];
            // 자이로스코프에 값 받아오기
            float angleDirection[] = new float[] {shot[1], shot[2], shot[3]};
            // 이미지 callback
            ImageProxy.PlaneProxy planeProxy = image.getPlanes()[0];
            ByteBuffer buffer = planeProxy.getBuffer();
            byte[] byteArray = new byte[buffer.remaining()];
            // Stored before buffer.get fills it; the slot holds the same array, so it ends up with
            // the bytes, indexed by point rather than shot order.
            listImgBtye[shotPoint] = byteArray;

            // Three floats per point index; for example, point 5 uses slots 15, 16 and 17.
            listImgDirection[shotPoint * 3] = angleDirection[0];
            listImgDirection[shotPoint * 3 + 1] = angleDirection[1];
            listImgDirection[shotPoint * 3 + 2] = angleDirection[2];

            buffer.get(byteArray);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, so 4000 × 3000 becomes 1000 × 750, for the
            // renderer only; the listener gets the full bytes.
            options.inSampleSize = 4;

            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

            // Rotation degrees reported by CameraX for this image.
            int rotation = image.getImageInfo().getRotationDegrees();
            if (rotation != 0) {
                try {
                    bitmap = getRotatedBitmap(bitmap, rotation);
                } catch (Exception e) {
                    Log.i("Round", "Rotate Error");
                }
            }
            // The picture is set on the renderer with the GL thread paused, as with scene
            // rebuilds.
            onPause();
            renderer.setPicture(bitmap, shotPoint);
            onResume();
            // Returns the image to CameraX; the bytes were already copied out.
            image.close();

            // 악취 획득 사진
            if (actTVPercent != null && actPBPercent != null) {
                // Uses the count at callback time; for example, 7 of 28 gives 25%.
                int progressVal = (int) (((float) cntPoint / (numRound * numPoint)) * 100);
                actPBPercent.setProgress(progressVal);
                actTVPercent.setText(progressVal + "%");
            }

            // 악취 획득 완료
            if (cntPoint == numRound * numPoint && pendingShots.isEmpty() && !captureEnd) {
                // Needs every shot counted and none still pending; captureEnd keeps the listener
                // from being called twice.
                closeHardware();
                captureEnd = true;
                actIVCastSquare.setVisibility(INVISIBLE);
                actIVCastCircle.setVisibility(INVISIBLE);
                actIVCastCircleInside.setVisibility(INVISIBLE);
                actListener.onCaptureFinished(getListImg(), getListImgDirection());
            }
        }

        @Override
        public void onError(ImageCaptureException exception) {
            super.onError(exception);
            // Drops the failed shot's entry so later callbacks stay paired; its point stays marked
            // and counted.
            pendingShots.poll();
        }
    };

    /**
     * Margins shift the centered arrow: a bottom margin moves it up and a top margin moves it
     * down. With circle 162 and square 840, the tilt offset is 81 + 169 = 250 px.
     */
    private void setCaptureErrorStart() {
        actIVError.setImageBitmap(imgError[captureErrorNum]);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(IVErrorSize, IVErrorSize, Gravity.CENTER);
        // 위 0, 아래 1, 좌 2, 우 3
        if(captureErrorNum == 0) {
            params.setMargins(0,0,0,
                    actIVCastCircle.getHeight()/2 + (actIVCastSquare.getHeight() - actIVCastCircle.getHeight()) / 4
                    );
        }
        else if(captureErrorNum == 1) {
            params.setMargins(0,
                    actIVCastCircle.getHeight()/2 + (actIVCastSquare.getHeight() - actIVCastCircle.getHeight()) / 4
                    ,0,0);
        }
        else {
            // Level arrows sit above the square; with square 840 and frame 2000, this gives 420 +
            // 290 = 710 px.
            params.setMargins(0,0,0,
                    actIVCastSquare.getHeight()/2 + (FLRoundHeight - actIVCastSquare.getHeight()) / 4);
        }
        actIVError.setLayoutParams(params);
        actIVError.setVisibility(VISIBLE);
    }
    private void setCaptureErrorEnd() {
        actIVError.setVisibility(INVISIBLE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * When incomplete, copies the non-null slots in point order into an array of cntPoint entries;
     * when complete, returns the internal array itself.
     */
    public byte[][] getListImg() {
        if(cntPoint != numRound * numPoint) {
            byte[][] listAllImgBtye = new byte[cntPoint][];
            int nullCnt = 0;
            for(int i = 0; i < numRound * numPoint; i++) {
                if(listImgBtye[i] != null) {
                    listAllImgBtye[nullCnt] = listImgBtye[i];
                    nullCnt++;
                }
            }
            return listAllImgBtye;
        }
        else
            return listImgBtye;
    }

    /**
     * When incomplete, a slot counts as filled if its phi is non-zero, and filled triples are
     * compacted in point order. The result is joined as "phi,theta,roll,phi,..." with commas.
     */
    public String getListImgDirection() {
        if(cntPoint != numRound * numPoint) {
            float[] listAllImgDirection = new float[cntPoint * 3];
            int nullCnt = 0;
            for(int i = 0; i < numRound * numPoint; i++) {
                if(listImgDirection[i * 3] != 0) {
                    listAllImgDirection[nullCnt * 3] = listImgDirection[i * 3];
                    listAllImgDirection[nullCnt * 3 + 1] = listImgDirection[i * 3 + 1];
                    listAllImgDirection[nullCnt * 3 + 2] = listImgDirection[i * 3 + 2];
                    nullCnt++;
                }
            }
            return IntStream.range(0, listAllImgDirection.length).mapToObj(i -> String.valueOf(listAllImgDirection[i])).collect(Collectors.joining(","));
        }
        else{
            return IntStream.range(0, listImgDirection.length).mapToObj(i -> String.valueOf(listImgDirection[i])).collect(Collectors.joining(","));
        }
    }

    /**
     * Rotates about the center; createBitmap with a matrix sizes the result to the rotated bounds,
     * so 1000 × 750 at 90 degrees becomes 750 × 1000.
     */
    private Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null) return null;
        if (degrees == 0) return bitmap;

        Matrix m = new Matrix();
        m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() , bitmap.getHeight(), m, true);
    }

    /**
     * The activity is cast to both LifecycleOwner and RoundCaptureListener, so it must implement
     * both; the init order follows the dependency on numPoint.
     */
    public RoundView(Activity actContext, FrameLayout actFLRound, int numRound, ProgressBar actPBPercent,
                     TextView actTVPercent, TextView actTVMsg) {
        super(actContext);
        this.actContext = actContext;
        this.actLifecycleOwner = (LifecycleOwner) actContext;
        this.actListener = (RoundCaptureListener) actContext;
        this.actFLRound = actFLRound;
        this.actPBPercent = actPBPercent;
        this.actTVPercent = actTVPercent;
        this.actTVMsg = actTVMsg;
        this.numRound = numRound;

        initHardware(actContext);
        initVariable();
        initRenderer();
        initAct();
    }

    /**
     * onCaptureStart follows each round's first counted shot; onCaptureFinished receives the image
     * bytes and the comma-joined angles.
     */
    public interface RoundCaptureListener {
        void onCaptureStart();
        void onCaptureFinished(byte[][] listBitmap, String listImgDirection);
    }
}
