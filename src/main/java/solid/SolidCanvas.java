/*
 * Paints a fixed scene: a sky band and a ground band, then a series of solids. Each solid is set
 * up by assigning its scale, translation and color fields and is then painted. There is no depth
 * test, so solids drawn later cover earlier ones where they overlap. A Timer is marked before the
 * drawing and reported after it.
 */
package solid;

import futils.bench.Timer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/* SolidCanvas.java:  This is the canvas which models and displays various
3D solids. Only sc, tr, color and type (for rev solids) are specified
for each object before it is painted. Objects are drawn in order, so later
ones cover earlier ones. */

class SolidCanvas extends Canvas {

  SolidCanvas(Color col) {
  }

  public void paint(Graphics g)
  {
	System.out.println("Paint begins");
	Timer t2 = new Timer();
	t2.mark();
    	/* first paint the background */
    	g.setColor(new Color(190,190,255));
    	// The two bands together cover 640 by 480, the frame size Solid1 sets: sky on rows 0 to
    	// 259, ground on rows 260 to 479.
    	g.fillRect(0,0,640, 260);
    	g.setColor(new Color(90,255,90));
    	g.fillRect(0,260,640,220);

	Cylinder cy = new Cylinder();
	cy.sc = new VecDouble(20.0,30.0,20.0);
	// Matrix.translate moves by minus tr, so this places the cylinder at x = +200, z = +60.
	cy.tr = new VecDouble(-200.,0.,-60.);
	cy.color = new Color(50,255,255);
	cy.paint(g);

	Cone cone = new Cone();
	// Cone takes its angle step as the integer 360/no_facets, so 4 gives 90-degree steps and a
	// four-sided pyramid. The value 180 used for cone1 gives 2-degree steps.
	cone.no_facets = 4;
	cone.sc = new VecDouble(40.,60.,40.);
	cone.tr = new VecDouble(-200.,0.,0.);
	cone.color = new Color(255,255,40);
	cone.paint(g);

	Cone cone1 = new Cone();
	
	Cube cube = new Cube();
	cube.sc = new VecDouble(50.0,50.0,50.0);
	cube.tr = new VecDouble(100.,0.,0.);
	cube.paint(g);

	cy.sc = new VecDouble(30.,30.,45.);
	cy.tr = new VecDouble(30.,8.790,-8.0);
	cy.color = new Color(255,255,0);
	cy.paint(g);

	Sphere sp = new Sphere();
	sp.sc = new VecDouble(50.,50.,50.);
	sp.tr = new VecDouble(-50.,30.,0.0);
	sp.paint(g);

	// sc keeps (30, 30, 45) from the previous paint. paint rebuilds trans from tr, sc and ro, so
	// only the fields reassigned here change.
	cy.tr = new VecDouble(-60.,8.790,25.0);
	cy.color = new Color(0,255,0);
	cy.paint(g);

	cy.sc = new VecDouble(30.,30.,45.);
	cy.tr = new VecDouble(0.,-54.,7.0);
	cy.color = new Color(0,0,255);
	cy.paint(g);

	cone1.no_facets = 180;
	cone1.sc = new VecDouble(32.,32.,32.);
	cone1.tr = new VecDouble(132.,-150.,-3.2);
	cone1.color = new Color(0,0,255);
	cone1.paint(g);

	cone1.tr = new VecDouble(100.,-208.,-3.2);
	cone1.color = new Color(0,255,255);
	cone1.paint(g);

	cone1.tr = new VecDouble(60.,-170.,-3.2);
	cone1.color = new Color(255,0,0);
	cone1.paint(g);

	Sphere sphere = new Sphere();
	sphere.sc = new VecDouble(43.6,43.6,43.6);
	sphere.tr = new VecDouble(100.,-170.,-57.6);
	sphere.color = new Color(0,255,0);
	sphere.paint(g);

	SolidRev pawn = new SolidRev();
	pawn.color = new Color(255,255,255);
	pawn.sc = new VecDouble(50.,50.,50.);
	pawn.tr = new VecDouble(-20.,-130.,0.);
	pawn.paint(g,0);

	SolidRev bishop = new SolidRev();
	bishop.color = new Color(255,0,255);
	bishop.sc = new VecDouble(50.,50.,50.);
	bishop.tr = new VecDouble(-120.,-100.,0.);
	bishop.paint(g,1);

	SolidRev pin = new SolidRev();
	pin.color = new Color(255,150,255);
	pin.sc = new VecDouble(60.,60.,60.);
	pin.tr = new VecDouble(25.,-170.,50.);
	pin.paint(g,2);
	t2.record();
	t2.report();
  }

} // end SolidCanvas
