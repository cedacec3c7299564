/*
 * Loads an image into a frame, keeps its pixels in several parallel forms, and redraws the frame
 * after each menu or key action. Pixels live as packed ARGB ints in imageData, with per-channel
 * short copies in imageData_R, imageData_G and imageData_B. Every action that changes imageData
 * rebuilds those copies, because histograms, the forward FFT and PPM saving read the channel
 * arrays. Each result is shown by wrapping imageData in a MemoryImageSource and swapping a new
 * ImageScroller into a one-cell GridLayout in place of the previous one. IFFT and the mask filter
 * read coefficients held by imgFFT, so they follow a forward FFT; HSV and HLS back conversion
 * likewise needs a forward conversion first. The shared ang value, set through the Translation
 * dialog, is the angle for the 'r' key and the zoom percentage for the 'z' key.
 */
package VS;

import gui.ClosableFrame;

import ipl.ProcessPlane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

//Contains all the GUI stuff

public class VSImage extends ClosableFrame {
  private ProcessPlane pp;
  private MenuBar mbar;
  private MenuItem openItem, saveAsGIF, saveAsPPM;
  private MenuItem convRGB2HSV,convHSV2RGB,convRGB2HLS,convHLS2RGB,convRGB2CMY,convCMY2RGB,doTranslate,doHistogram;
  private MenuItem doFFT,doIFFT,doLogPSD,doNoLogPSD,doExecuteFilter,doEnhanceEdges; 
  private MenuItem quitItem, aboutItem, doTestFFT;

  /**
   * Holds the number typed into the Translation dialog; keyDown reads it only when a key is
   * pressed, as a rotation angle for 'r' or a truncated zoom percentage for 'z'.
   */
  vsObservableDouble ang = new vsObservableDouble();

  ColorUtils CU = new ColorUtils(); 
  ImageUtils iUtil = new ImageUtils();

  /**
   * Created once per frame, so opening another image does not reset it; it also carries the flag
   * that chooses log or plain PSD display.
   */
  vsFFT imgFFT = new vsFFT(); 

  // needed for screen scrolling while a filtered frame is displayed
  ImageScroller imgScroll = null; 

  Image img;
  /**
   * These stay zero until pixels are grabbed or a PPM is read, and the histogram and FFT actions
   * test for zero to detect that no image is loaded.
   */
  int imageWidth, imageHeight, numPixels;
  /**
   * Row-major packed pixels with stride imageWidth, laid out as ColorModel.getRGBdefault expects:
   * alpha in the top byte, then red, green and blue.
   */
  int imageData[];
  short imageData_R[], imageData_G[], imageData_B[];
  /**
   * These stay null until the first RGB to HSV or HLS conversion, and the back conversions take
   * them as input.
   */
  float redHLS_HSV[], greenHLS_HSV[], blueHLS_HSV[];

  /**
   * Starts as an empty frame with menus only, placed at 500,500 with size 250 x 250; an image
   * comes in through File > Open.
   */
  public static void main(String args[]) {
    VSImage iMenu = new VSImage();
    iMenu.reshape(500, 500, 250, 250); 
    iMenu.show();
  }

  /**
   * Blocks until the image has finished loading or has failed, so later width and height queries
   * return real sizes instead of -1.
   */
  public static void waitForImage(Component who, Image what) {
    MediaTracker tracker = new MediaTracker(who);
    try {
      tracker.addImage(what, 0);
      tracker.waitForID(0);
    } catch (InterruptedException e) {
        throw new IllegalArgumentException("null argument");
    }
  }

  /**
   * Uses a throwaway parent frame so this static helper can show a modal dialog; the filter text
   * is set as the initial file name, and the result joins directory and name, e.g. "/img/" +
   * "a.gif".
   */
  public static String openFile() {
    Frame f = new Frame();
    FileDialog dialog = new FileDialog( f, "Select file" );
    dialog.setFile( "*.gif;*.jpg;*.jpeg;*.ppm" );
    dialog.show();
    String file_name = dialog.getFile();
    String path_name = dialog.getDirectory();
    String file_string = (file_name == null) ? null : path_name + file_name;   // null when cancelled
    System.out.println( "Opening file: " + file_string );
    dialog.dispose();
    f.dispose();
    return file_string;
  }

  /**
   * PPM files are decoded straight into imageData, size and channel arrays. Other formats go
   * through the toolkit, and the pixel fields are left for grabPixels to fill. Returns null when the
   * dialog is cancelled or the file cannot be read.
   */
  public Image getImage() {

    String fileName = openFile();
    if ( fileName == null ) { return null; }

    // Only a lowercase ".ppm" suffix selects the PPM reader; "a.PPM", for example, goes down the
    // toolkit path.
    if ( fileName.endsWith( ".ppm" ) ) {

      System.out.println( "PPM image selected" );
      try {
        imageData = ReadPPM.DoIt( fileName );
        // Width and height are static fields of ReadPPM filled during DoIt, so they are read right
        // after that call.
        imageWidth = ReadPPM.width;
        imageHeight = ReadPPM.height; 
        }
      catch (Exception e) { System.out.println( "Read PPM Exception!" ); return null; }

      imageData_R = CU.getRedArray( imageData );
      imageData_G = CU.getGreenArray( imageData );
      imageData_B = CU.getBlueArray( imageData );

      // Builds a displayable image from the decoded pixels with scan stride imageWidth, so a later
      // grabPixels sees the same pixels.
      img = getToolkit().createImage(
          new MemoryImageSource(imageWidth, imageHeight,
            ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );
    }
    else {
      img = Toolkit.getDefaultToolkit().getImage( fileName );
      waitForImage( this, img );
      // A failed load leaves getWidth negative; waitForImage does not report this, so the check is
      // made here.
      if ( img.getWidth( this ) < 0 ) { System.out.println( "Image could not be read!" ); return null; }
    }

    // Make sure the frame is big enough to show image
    reshape( 100, 100, img.getWidth( this ), img.getHeight( this ) );
    show();

    return img;
  }

  /**
   * Wraps an image it is given: it builds the menus, grabs the pixels and shows the frame sized to
   * the image.
   */
  public VSImage( Image externalImage ) {

      super("Image Manipulator");
      init();

      img = externalImage;
      grabImageDisplayFrame();

      // Make sure the frame is big enough to show image
      reshape( 100, 100, img.getWidth( this ), img.getHeight( this ) );
      show();
    }

  /**
   * Takes only the pixels: no menus are built and the frame is not shown, so displaying it is left
   * to the caller.
   */
  public VSImage( Image externalImage, String title ) {
    super( title );
    img = externalImage;
    grabPixels();
    }

  public VSImage() { super("Image Manipulator"); init(); }

  public void init() {
    // An existing menu bar on the frame is reused, so init adds its three menus to it instead of
    // replacing it.
    MenuBar mbar = getMenuBar();

    if (mbar == null) {
        mbar = new MenuBar(); 
        }

    Menu fileMenu = new Menu( "File", true );

    fileMenu.add(openItem = new MenuItem( "Open" )); 
    fileMenu.add(saveAsPPM = new MenuItem( "Save as PPM" )); 
    fileMenu.add(saveAsGIF = new MenuItem( "Save as GIF" )); 

    fileMenu.addSeparator();

    fileMenu.add(quitItem = new MenuItem( "Quit" )); 

    mbar.add(fileMenu);

    setMenuBar(mbar);

    Menu procMenu = new Menu( "Function", true );

    procMenu.add(convRGB2HSV = new MenuItem( "RGBtoHSV" )); 
    procMenu.add(convHSV2RGB = new MenuItem( "HSVtoRGB" )); 
    procMenu.add(convRGB2HLS = new MenuItem( "RGBtoHLS" )); 
    procMenu.add(convHLS2RGB = new MenuItem( "HLStoRGB" )); 
    procMenu.add(convRGB2CMY = new MenuItem( "RGBtoCMY" )); 
    procMenu.add(convCMY2RGB = new MenuItem( "CMYtoRGB" )); 

    procMenu.addSeparator();

    procMenu.add(doTranslate = new MenuItem( "Translation" )); 
    procMenu.add(doHistogram = new MenuItem( "Histogram" )); 

    procMenu.addSeparator();

    procMenu.add(doFFT = new MenuItem( "FFT" )); 
    procMenu.add(doIFFT = new MenuItem( "IFFT" )); 
    procMenu.add(doLogPSD = new MenuItem( "Use Log PSD" )); 
    procMenu.add(doNoLogPSD = new MenuItem( "Use Only PSD" )); 

    procMenu.addSeparator();

    procMenu.add(doExecuteFilter = new MenuItem( "Execute Filter" )); 
    procMenu.add(doEnhanceEdges = new MenuItem( "Enhance Edges" )); 

    mbar.add(procMenu);

    setMenuBar(mbar);

    Menu helpMenu = new Menu( "Help", true );

    helpMenu.add(aboutItem = new MenuItem( "About" )); 
    helpMenu.add(doTestFFT = new MenuItem( "1D FFT Test" )); 
    mbar.add(helpMenu);

    setMenuBar(mbar);

    }

  // dispatches the selected menu item to its action
  public boolean handleEvent( Event event ) {
    // Items are matched by identity against the fields assigned in init, so init must have run
    // before any menu event arrives.
    if ( event.target instanceof MenuItem ) {
      MenuItem item = (MenuItem)event.target; 
      System.out.println( item.getLabel() );
      if ( item == openItem ) { menuSelectedOpen(); return true; }
      if ( item == saveAsPPM ) { menuSelectedSavePPM(); return true; }
      if ( item == saveAsGIF ) { menuSelectedSaveGIF(); return true; }
      if ( (item == convRGB2HSV) || (item == convHSV2RGB) || (item == convRGB2HLS) ||
           (item == convHLS2RGB) || (item == convRGB2CMY) || (item == convCMY2RGB) ) {
        menuSelectedConvert( item );
        return true;
        }
      if ( item == doTranslate ) { 
        // Only collects a number into ang; the image changes later, when 'r' or 'z' is pressed.
        new vsDoubleDialog( "Translation dialog", "Enter factor:", ang ); 
        return true;
        }
      if ( item == doHistogram ) {
        // A zero size means no pixels have been grabbed yet, so the channel arrays would have
        // nothing to plot.
        if ( (imageHeight != 0) && (imageWidth != 0) ) {
          new vsHistogram( imageData_R, "Red Component", imageWidth, imageHeight, Color.red );
          new vsHistogram( imageData_G, "Green Component",imageWidth, imageHeight, Color.green );
          new vsHistogram( imageData_B, "Blue Component", imageWidth, imageHeight, Color.blue );
          // The fourth window combines all three channels into one intensity histogram.
          new vsHistogram( imageData_R, imageData_G, imageData_B,
                           "Intensity", imageWidth, imageHeight, Color.black );
          }
        else { System.out.println( "No histogram computed - an image needs to be loaded!" ); }
        return true;
        }
      if ( item == doFFT ) { menuSelectedFFT(); return true; }
      if ( item == doIFFT ) { menuSelectedIFFT(); return true; }
      // These two items only set a flag in imgFFT; nothing is redrawn here.
      if ( item == doLogPSD ) { imgFFT.DisplayLogPSD = true; return true; }
      if ( item == doNoLogPSD ) { imgFFT.DisplayLogPSD = false; return true; }
      if ( item == doExecuteFilter ) { menuSelectedFilter(); return true; }
      if ( item == doEnhanceEdges ) { menuEnhanceEdges(); return true; }
      // Quit closes this frame with dispose rather than exiting the process.
      if ( item == quitItem ) { dispose(); return true; }
      if ( item == aboutItem ) { return true; }
      if ( item == doTestFFT ) { menuSelectedTestFFT(); return true; }
      } 
    // Non-menu events, and menu items not matched above, fall through to ClosableFrame.
    return super.handleEvent( event );
    }

  /**
   * Returns true for every key, including keys other than 'r' and 'z', so no key event is passed
   * on.
   */
  public boolean keyDown( Event e, int key ) {

    int factor;
    Image newImage;
    double beta;

    switch ( key ) {

      case 'r':  // 'r' rotates the image by the value entered in the dialog
                 beta = ang.getValue(); 
                 System.out.println( "Angle: " + beta );
                 // The rotated array is shown at the old imageWidth and imageHeight, and the
                 // channel copies are rebuilt from it.
                 imageData = iUtil.rotateImage( imageData, imageWidth, imageHeight, beta );
                 imageData_R = CU.getRedArray( imageData );
                 imageData_G = CU.getGreenArray( imageData );
                 imageData_B = CU.getBlueArray( imageData );
                 newImage = getToolkit().createImage(
                   new MemoryImageSource( imageWidth, imageHeight,
                   ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );

                 // set the layout to fill the scroller frame
                 // remove this scroller frame
                 // allocate the new scroller frame containing the new image to display
                 setLayout( new GridLayout(1, 1) );
                 // Only one scroller is kept in the frame: the previous one is removed before the
                 // new one is added.
                 if ( imgScroll != null ) { remove( imgScroll ); }
                 imgScroll = new ImageScroller( newImage ); 
                 add( imgScroll );
                 show();
                 break;

      case 'z':  // 'z' zooms the image by the value entered in the dialog
                 // The dialog value is truncated toward zero, e.g. 150.7 becomes a zoom of 150.
                 factor = (int)ang.getValue(); 
                 System.out.println( "Zoom percentage: " + factor );
                 // As with rotation, the zoomed array is shown and split into channels at the
                 // unchanged width and height.
                 imageData = iUtil.zoomImage( imageData, imageWidth, imageHeight, factor );
                 imageData_R = CU.getRedArray( imageData );
                 imageData_G = CU.getGreenArray( imageData );
                 imageData_B = CU.getBlueArray( imageData );
                 newImage = getToolkit().createImage(
                   new MemoryImageSource( imageWidth, imageHeight,
                   ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );

                 // set the layout to fill the scroller frame
                 // remove this scroller frame
                 // allocate the new scroller frame containing the new image to display
                 setLayout( new GridLayout(1, 1) );
                 if ( imgScroll != null ) { remove( imgScroll ); }
                 imgScroll = new ImageScroller( newImage ); 
                 add( imgScroll );
                 show();
                 break;

      } 
    return true;
    }

  private void menuSelectedOpen() {
    img = getImage();
    if ( img == null ) { return; }   // cancelled, or the file could not be read
    grabImageDisplayFrame();
    }

  /**
   * Sizes are taken from img without waiting, so img must already be fully loaded; callers that
   * open a file pass through waitForImage first.
   */
  private void grabPixels() {

    // Used to create pixels for freshly loaded image
    imageWidth = img.getWidth( this );
    imageHeight = img.getHeight( this );
    // For example, a 256 x 200 image gives 51200 pixels, one int each.
    numPixels = imageWidth * imageHeight;

    System.out.println( "Width: " + imageWidth );
    System.out.println( "Height: " + imageHeight );
    System.out.println( "Numpixels: " + numPixels );

    imageData = new int[numPixels];
    // Scan stride imageWidth places pixel (x, y) at index y*imageWidth + x.
    PixelGrabber grabber = new PixelGrabber( img, 0, 0, imageWidth, imageHeight, 
                                             imageData, 0, imageWidth );
    try {
      if ( !grabber.grabPixels() ) {
        System.err.println( "Error while grabbing pixels" );
        // A failed grab ends the whole process.
        System.exit(1);
      }
    } 
    catch (InterruptedException e) { System.out.println( "PixelGrabber Exception!" ); }

    imageData_R = CU.getRedArray( imageData );
    imageData_G = CU.getGreenArray( imageData );
    imageData_B = CU.getBlueArray( imageData );
  }

  /**
   * Used whenever img itself changes: it regrabs the pixels, then displays img directly instead of
   * an image rebuilt from imageData.
   */
  private void grabImageDisplayFrame() {

    grabPixels();

    // fill the main frame with a scroller containing the new image to display
    //
    // set the layout to fill the scroller frame
    // remove this scroller frame
    // allocate the new scroller frame containing the new image to display

    setLayout( new GridLayout(1, 1) );
    if ( imgScroll != null ) { remove( imgScroll ); }
    imgScroll = new ImageScroller( img ); 
    add( imgScroll );

    show();
  }


  // loads a mask image and zeroes the FFT coefficients where its red component is dark
  private void menuSelectedFilter() {

    // Without a forward FFT there are no coefficients to mask.
    if ( imgFFT.getRedReal() == null ) {
      System.out.println( "No filter executed - an FFT needs to be computed first!" );
      return;
      }

    // The mask goes through getImage, which also replaces img and resizes the frame; a .ppm mask
    // also overwrites imageData, the size fields and the channel arrays.
    img = getImage();
    if ( img == null ) { return; }

    // Used to create pixels for freshly loaded image
    int imageWidth = img.getWidth( this );
    int imageHeight = img.getHeight( this );
    int numPixels = imageWidth * imageHeight;

    System.out.println( "Filter width: " + imageWidth );
    System.out.println( "Filter height: " + imageHeight );
    System.out.println( "Filter numpixels: " + numPixels );

    int tempImageData[] = new int[numPixels];
    PixelGrabber grabber = new PixelGrabber( img, 0, 0, imageWidth, imageHeight, 
                                             tempImageData, 0, imageWidth );
    try {
      if ( !grabber.grabPixels() ) {
        System.err.println( "Error while grabbing pixels" );
        System.exit(1);
      }
    } 
    catch (InterruptedException e) { System.out.println( "PixelGrabber Exception!" ); }

    // Only the red component of the mask is consulted.
    short imageData_R[] = CU.getRedArray( tempImageData );

    float[][] cR_r = imgFFT.getRedReal();
    float[][] cR_i = imgFFT.getRedImaginary();
    float[][] cG_r = imgFFT.getGreenReal();
    float[][] cG_i = imgFFT.getGreenImaginary();
    float[][] cB_r = imgFFT.getBlueReal();
    float[][] cB_i = imgFFT.getBlueImaginary();

    // A mask larger than the coefficient arrays is cut to their size.
    for ( int i = 0; i < Math.min( imageHeight, cR_r.length ); i++ ) {
      for ( int j = 0; j < Math.min( imageWidth, cR_r[i].length ); j++ ) {

      // The mask row stride is its own width. A mask pixel with red below 10 zeroes all six
      // coefficients at (i, j): red 5 removes that frequency, while red 200 keeps it.
      if ( imageData_R[i*imageWidth+j] < 10 ) {
        cR_r[i][j] = 0; 	            
        cR_i[i][j] = 0;   
        cG_r[i][j] = 0; 	            
        cG_i[i][j] = 0;   
        cB_r[i][j] = 0; 	            
        cB_i[i][j] = 0;   
        }

      }
    }

  }

  /**
   * Thresholds every pixel to white or black, forcing alpha to 0xff both ways, then redraws from
   * imageData.
   */
  void menuEnhanceEdges() {
    for ( int i = 0; i < numPixels; i++ ) {
      // For example, 0xff204060 has red 32, green 64 and blue 96, all above 30, so it turns white;
      // 0xff1e4060 has red 30, which is not above 30, so it turns black.
      if ( ((imageData[i]&0xff) > 30) && (((imageData[i]>>8)&0xff) > 30) && (((imageData[i]>>16)&0xff) > 30) ) {
        imageData[i] = 0xffffffff;   // full intensity in all three components
        }
      else {
        imageData[i] = 0xff000000;    // opaque black
        }
      }
      imageData_R = CU.getRedArray( imageData );
      imageData_G = CU.getGreenArray( imageData );
      imageData_B = CU.getBlueArray( imageData );
      Image newImage = getToolkit().createImage(
        new MemoryImageSource(imageWidth, imageHeight,
          ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );
      setLayout( new GridLayout(1, 1) );
      if ( imgScroll != null ) { remove( imgScroll ); }
      imgScroll = new ImageScroller( newImage ); 
      add( imgScroll );
      show();
    }

  /**
   * Converts the shown image between RGB and HSV, HLS or CMY. The HSV and HLS components (each
   * 0..1) are kept in redHLS_HSV, greenHLS_HSV and blueHLS_HSV for the way back, and shown scaled
   * to 0..255 as red, green and blue.
   */
  private void menuSelectedConvert( MenuItem item ) {
    // Fresh arrays sized by numPixels are made for each forward conversion, so a back conversion
    // uses the components of the latest one.
    if ( (item == convRGB2HSV) || (item == convRGB2HLS) ) {
      redHLS_HSV = new float[numPixels];
      greenHLS_HSV = new float[numPixels];
      blueHLS_HSV = new float[numPixels];
      if ( item == convRGB2HSV ) { CU.RGBtoHSV( imageData, redHLS_HSV, greenHLS_HSV, blueHLS_HSV ); }
      else { CU.RGBtoHLS( imageData, redHLS_HSV, greenHLS_HSV, blueHLS_HSV ); }
      }
    else if ( (item == convHSV2RGB) || (item == convHLS2RGB) ) {
      if ( redHLS_HSV == null ) {
        System.out.println( "No HSV or HLS components kept - an image needs to be converted first!" );
        return;
        }
      // Which forward conversion filled the arrays is not recorded, so the menu choice alone
      // decides whether they are read as HSV or HLS.
      if ( item == convHSV2RGB ) { CU.HSVtoRGB( redHLS_HSV, greenHLS_HSV, blueHLS_HSV, imageData ); }
      else { CU.HLStoRGB( redHLS_HSV, greenHLS_HSV, blueHLS_HSV, imageData ); }
      }
    else { CU.RGBtoCMY( imageData ); }   // 255 - c both ways

    // The channel copies and the display are rebuilt from imageData for every branch, including
    // CMY.
    imageData_R = CU.getRedArray( imageData );
    imageData_G = CU.getGreenArray( imageData );
    imageData_B = CU.getBlueArray( imageData );
    Image newImage = getToolkit().createImage(
      new MemoryImageSource(imageWidth, imageHeight,
        ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );
    setLayout( new GridLayout(1, 1) );
    if ( imgScroll != null ) { remove( imgScroll ); }
    imgScroll = new ImageScroller( newImage ); 
    add( imgScroll );
    show();
    }

  /**
   * Asks for a file name and writes the channel arrays as binary PPM; a name that does not end in
   * ".ppm" is refused.
   */
  private void menuSelectedSavePPM() { 

    FileDialog fd = new FileDialog( this, "Save PPM Image", FileDialog.SAVE );
    fd.setFile( "*.ppm" );
    fd.show();
    String fname = fd.getFile(), fqname;
    fd.dispose();

    if ( fname != null ) {

      // A name ending in the literal ".*.*" loses those four characters, e.g. "pic.ppm.*.*"
      // becomes "pic.ppm".
      if ( fname.endsWith( ".*.*" ) ) {
        fqname = fd.getDirectory() + fname.substring( 0, fname.length()-4 ); }
      else {
        fqname = fd.getDirectory() + fname; }
 
      System.out.println( "Saving File: " + fqname ); // debug print

      if ( fqname.endsWith( ".ppm" ) ) {

        // The timer spans only the write and reports how long it took.
        vsTimer t1 = new vsTimer();
        t1.mark();
        // Writes from the channel arrays, not from imageData, so they must match the displayed
        // image; every action in this class rebuilds them.
        try { WritePPM.DoIt( imageData_R, imageData_G, imageData_B, imageWidth, imageHeight, fqname ); } 
        catch (Exception e) { System.out.println( "Save PPM Exception!" ); }
        t1.record();
        t1.report();

        return;
        }                                 
      else { 
        System.out.println( "Invalid filename: " + fqname );
        }
      }                       
    } 

  /**
   * Uses the same naming rules as the PPM save, but writes an image built from imageData and
   * accepts only a lowercase ".gif" suffix.
   */
  private void menuSelectedSaveGIF() {

    Image imageToWrite;
    String fname;

    FileDialog fd = new FileDialog( this, "Save GIF Image", FileDialog.SAVE );
    fd.setFile( "*.gif" );
    fd.show();
    fname = fd.getFile();
    fd.dispose();

    // file name is null when the dialog was cancelled; a trailing '.*.*' is stripped
    if ( fname != null ) {
      if ( fname.endsWith( ".*.*" ) ) {
        fname = fd.getDirectory() + fname.substring( 0, fname.length()-4 ); }
      else {
        fname = fd.getDirectory() + fname; }

      System.out.println( "Saving File: " + fname );

      if ( fname.endsWith( ".gif" ) ) {

        imageToWrite = getToolkit().createImage(
          new MemoryImageSource(imageWidth, imageHeight,
          ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );

        vsTimer t1 = new vsTimer();
        t1.mark();
        try { WriteGIF.DoIt( imageToWrite, fname ); }
        catch (Exception e) { System.out.println( "Save GIF Exception!" ); }
        t1.record();
        t1.report();

        return;
        } 
      else { 
        System.out.println( "Invalid filename: " + fname );
        }
      } 
    }

  // replaces the displayed image with its forward FFT (square images only)
  private void menuSelectedFFT() {

    // Only square, non-empty images pass: 256 x 256 is transformed, while 256 x 200 is refused.
    if ( (imageHeight == imageWidth) && (imageHeight != 0) ) {
      // The returned ints are the displayable spectrum; the filter and IFFT later read
      // coefficients back from imgFFT through its getters.
      imageData = imgFFT.forward2dFFT( imageData_R, imageData_G, imageData_B, imageWidth, imageHeight );
      imageData_R = CU.getRedArray( imageData );
      imageData_G = CU.getGreenArray( imageData );
      imageData_B = CU.getBlueArray( imageData );

      Image newImage = getToolkit().createImage(
        new MemoryImageSource(imageWidth, imageHeight,
          ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );
      setLayout( new GridLayout(1, 1) );
      if ( imgScroll != null ) { remove( imgScroll ); }
      imgScroll = new ImageScroller( newImage ); 
      add( imgScroll );
      show();
      }
    else { System.out.println( "No image loaded, or image not size not supported!" ); }
  }

  // replaces the displayed image with the inverse FFT of the stored coefficients
  private void menuSelectedIFFT() {

    float cR_r[][] = imgFFT.getRedReal();
    float cR_i[][] = imgFFT.getRedImaginary();
    float cG_r[][] = imgFFT.getGreenReal();
    float cG_i[][] = imgFFT.getGreenImaginary();
    float cB_r[][] = imgFFT.getBlueReal();
    float cB_i[][] = imgFFT.getBlueImaginary();

    // Any null coefficient array stops the inverse before anything is redrawn.
    if ( (cR_r == null) || (cR_i == null) || (cG_r == null) || (cG_i == null) || (cB_r == null) || (cB_i == null) ) {
      System.out.println( "No image loaded, or image not size not supported!" ); 
      }
    else {
      // The result is shown at the current imageWidth and imageHeight, so these must still match
      // the image that was transformed.
      imageData = imgFFT.reverse2dFFT();
      imageData_R = CU.getRedArray( imageData );
      imageData_G = CU.getGreenArray( imageData );
      imageData_B = CU.getBlueArray( imageData );

      Image newImage = getToolkit().createImage(
        new MemoryImageSource(imageWidth, imageHeight,
          ColorModel.getRGBdefault(), imageData, 0, imageWidth ) );
      setLayout( new GridLayout(1, 1) );
      if ( imgScroll != null ) { remove( imgScroll ); }
      imgScroll = new ImageScroller( newImage ); 
      add( imgScroll );
      show();
      }
    }

  /**
   * Runs the self-tests of the 2D and 1D FFT classes; this method reads and writes none of the
   * image fields.
   */
  private void menuSelectedTestFFT() { 

    imgFFT.TestFFT();
    vsFFT1D oneD = new vsFFT1D();
    oneD.TestFFT();
    }

}
