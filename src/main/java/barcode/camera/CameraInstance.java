/*
 * Drives a CameraManager from the main thread by posting its blocking work to the shared
 * CameraThread. Each public control call checks it is on the main thread. Work then runs on the
 * camera thread in posting order. Preview size, errors and the closed event go back as messages to
 * callbackHandler. The open flag is set the moment openCamera is called, before the camera has
 * actually opened, so it means "open requested". The intended order is openCamera,
 * configureCamera, startPreview, then stopCamera. openCamera takes a reference on the camera
 * thread, and stopCameraTask gives it back.
 */
package barcode.camera;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.Util;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public class CameraInstance {
    public static final String TAG = "CameraInstance";

    public CameraManager cameraManager;
    public CameraThread cameraThread;
    public Handler callbackHandler;

    public boolean open = false;
    public boolean previewStopped = true;
    public CameraSettings settings = new CameraSettings();
    public CameraSurface surfaceWrapper;
    public Handler mainHandler;
    public DisplayConfiguration previewConfig;

    public CameraInstance(Context context) {
        Util.validateMainThread();
        // All instances share one CameraThread, so its open count spans every camera user.
        cameraThread = barcode.camera.CameraThread.getInstance();
        cameraManager = new CameraManager(context);
        cameraManager.setCameraSettings(settings);
        // The constructor has already confirmed it runs on the main thread, so this Handler is
        // tied to the main looper.
        mainHandler = new Handler();
    }

    /**
     * Only the given manager is stored here. cameraThread and mainHandler stay null, and the
     * default settings are not passed to this manager.
     */
    public CameraInstance(CameraManager cameraManager) {
        Util.validateMainThread();
        this.cameraManager = cameraManager;
    }

    public Runnable openCameraTask = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, "Opening camera");
                // A failed open is reported and logged, but the open flag set by openCamera stays
                // true.
                cameraManager.open();
            } catch (Exception e) {
                reportError(e);
                Log.e(TAG, "Failed to open camera", e);
            }
        }
    };

    public Runnable configureTask = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, "Configuring camera");
                cameraManager.configure();
                if (callbackHandler != null) {
                    // The preview size is sent only after configure succeeds, so a receiver can
                    // size its view from real camera output.
                    callbackHandler.obtainMessage(R.id.zxing_prewiew_size_ready, getPreviewSize())
                            .sendToTarget();
                }
            } catch (Exception e) {
                reportError(e);
                Log.e(TAG, "Failed to configure camera", e);
            }
        }
    };

    public Runnable startPreviewTask = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, "Starting preview");
                // The surface is read when the task runs on the camera thread, so setSurface must
                // come before startPreview is posted.
                cameraManager.setPreviewDisplay(surfaceWrapper);
                cameraManager.startPreview();
            } catch (Exception e) {
                reportError(e);
                Log.e(TAG, "Failed to start preview", e);
            }
        }
    };

    public Runnable stopCameraTask = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, "Closing camera");
                // Errors while stopping or closing are only logged, not sent to callbackHandler,
                // and the steps below still run.
                cameraManager.stopPreview();
                cameraManager.close();
            } catch (Exception e) {
                Log.e(TAG, "Failed to close camera", e);
            }
            // The closed message and the release come last. release drops the count taken by
            // openCamera, and at zero the thread quits after this task.
            previewStopped = true;
            callbackHandler.sendEmptyMessage(R.id.zxing_camera_closed);
            cameraThread.release();
        }
    };

    public final void reportError(Exception error) {
        if (callbackHandler != null) {
            callbackHandler.obtainMessage(R.id.zxing_camera_error, error).sendToTarget();
        }
    }

    public final Size getPreviewSize() {
        return cameraManager.getPreviewSize();
    }

    /**
     * Called by configureCamera and startPreview. It throws IllegalStateException when openCamera
     * has not been called, or when stopCamera came after it.
     */
    public final void ensureOpen() {
        if (!open) {
            throw new IllegalStateException("CameraInstance is not open");
        }
    }

    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void setTorch(final boolean on) {
        Util.validateMainThread();
        // Torch changes are silently ignored while the camera is not open.
        if (open) {
            cameraThread.post(new Runnable() {
                @Override
                public void run() {
                    setTorchInternal(on);
                }
            });
        }
    }

    private void setTorchInternal(boolean on) {
        cameraManager.setTorch(on);
    }

    /**
     * This method does not check the thread. It hops to the main thread first, so open is read
     * there, and then posts the frame request to the camera thread.
     */
    public void requestPreview(final PreviewCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                postPreviewRequest(callback);
            }
        });
    }

    private void postPreviewRequest(final PreviewCallback callback) {
        if (!open) {
            Log.d(TAG, "Camera is closed, not requesting preview");
            return;
        }
        cameraThread.post(new Runnable() {
            @Override
            public void run() {
                requestPreviewFrame(callback);
            }
        });
    }

    public void postCameraTask(final CameraParametersCallback task) {
        Util.validateMainThread();
        // Parameter changes are dropped when the camera is not open.
        if (open) {
            cameraThread.post(new Runnable() {
                @Override
                public void run() {
                    applyCameraTask(task);
                }
            });
        }
    }

    private void applyCameraTask(CameraParametersCallback task) {
        cameraManager.changeCameraParameters(task);
    }

    /**
     * Must be called on camera thread.
     */
    private void requestPreviewFrame(PreviewCallback callback) {
        cameraManager.requestPreviewFrame(callback);
    }

    /**
     * Open the camera. This method is async, and will return immediately.
     */
    public void openCamera() {
        Util.validateMainThread();
        // Both flags change before the camera opens, and a failed open does not reset them.
        open = true;
        previewStopped = false;
        cameraThread.open(openCameraTask);
    }

    /**
     * Configure the camera. Preconditions: camera is open. Postconditions: camera is configured, if it was open.
     */
    public void configureCamera() {
        Util.validateMainThread();
        ensureOpen();
        cameraThread.post(configureTask);
    }

    /**
     * Start showing the preview. Preconditions: camera is open. Event if the camera was not configured successfully.
     */
    public void startPreview() {
        Util.validateMainThread();
        ensureOpen();
        cameraThread.post(startPreviewTask);
    }

    /**
     * Close the camera if it is open. This method is async.
     */
    public void stopCamera() {
        Util.validateMainThread();
        // When the camera is not open, no task is posted and previewStopped is set here directly.
        // open is cleared in both cases, so later posts are refused at once.
        if (open) {
            cameraThread.post(stopCameraTask);
        } else {

            previewStopped = true;
        }
        open = false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void setSurface(CameraSurface surface) {
        this.surfaceWrapper = surface;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        setSurface(new CameraSurface(surfaceHolder));
    }

    public CameraSurface getSurface() {
        return surfaceWrapper;
    }

    public CameraThread getCameraThread() {
        return cameraThread;
    }

    /**
     * Return whether the preview is stopped.
     *
     * @return boolean whether the preview is stopped
     */
    public boolean isPreviewStopped() {
        return this.previewStopped;
    }

    /**
     * The settings to use for the cameraManager.
     *
     * @return The current CameraSettings.
     */
    public CameraSettings getSettings() {
        return settings;
    }

    /**
     * The settings to use for the cameraManager.
     *
     * @param settings The desired CameraSettings.
     */
    public void setSettings(CameraSettings settings) {
        // Settings are applied only while closed. Calls made while open are silently ignored.
        if (!open) {
            this.settings = settings;
            cameraManager.setCameraSettings(settings);
        }
    }

    /**
     * Configuration which may be used by the preview display.
     *
     * @return the DisplayConfiguration which may be set to configure the display
     * @see #setPreviewConfig(DisplayConfiguration)
     */
    public DisplayConfiguration getPreviewConfig() {
        return previewConfig;
    }

    /**
     * Set the configuration which depends on how the cameraManager preview is displayed.
     *
     * @param previewConfig Desired DisplayConfiguration.
     */
    public void setPreviewConfig(DisplayConfiguration previewConfig) {
        this.previewConfig = previewConfig;
        // The display configuration reaches the manager right away, whether or not the camera is
        // open.
        this.cameraManager.setDisplayConfiguration(previewConfig);
    }

    /**
     * @return whether the camera is open
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Get the current camera rotation.
     *
     * @return the current camera rotation
     */
    public int getRotation() {
        return cameraManager.getCameraRotation();
    }
}
