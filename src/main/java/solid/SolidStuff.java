package solid;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class SolidStuff
{
  int angle = 30,     // looking from an angle
       tilt = 18;
  double light_phi = 25.0,  // azimuth of the light, degrees
         light_theta = 45.0;// polar angle of the light from the z axis, degrees
 
  /**
   * Computed once, when the object is built; changing angle or tilt later leaves these unchanged.
   */
  double SA = -Math.sin(angle * 0.017453292),
         CA = -Math.cos(angle * 0.017453292),
         CT = Math.cos(tilt * 0.017453292),
         ST = Math.sin(tilt * 0.017453292);
 
  /**
   * Added after rotation; the z of 550 keeps the projected depth positive, and a depth of 0 would
   * divide by zero.
   */
  VecDouble pers = new VecDouble(0.0,-10.0, 550.0);
           
  double ViewerDist = 550.0;
  /**
   * Unit length: CT*CT*(CA*CA+SA*SA)+ST*ST = 1.
   */
  VecDouble Viewer = new VecDouble(-CT*CA,-CT*SA,ST);
  /**
   * Unit light direction from spherical angles, polar 45 and azimuth 25 degrees.
   */
  VecDouble light = new VecDouble(Math.sin(light_theta*0.017453292)*Math.cos(light_phi*0.017453292),
                 Math.sin(light_theta*0.017453292)*Math.sin(light_phi*0.017453292),
                 Math.cos(light_theta*0.017453292));

  /**
   * Working fields shared by every paint call on this object.
   */
  int  theta,d_theta,phi,no_facets;
  int  i,j;
  double  sp1,cp1,sp2,cp2;
  Color color = new Color(255,100,100);
  VecDouble facet3D1, facet3D2, facet3D3, facet3D4;
  VecDouble temp1 = new VecDouble(), temp2 = new VecDouble();
  VecDouble tr = new VecDouble(), sc = new VecDouble(), ro = new VecDouble();
  Matrix trans = new Matrix();

  public void DisplayFacet(Graphics g, VecDouble vertex1, VecDouble vertex2, 
		           VecDouble vertex3, VecDouble vertex4)
  /* DisplayFacet 3D facet processor, it is furnished with 4 already transformed vertices,
     shades the facet, rotates the vertices into the view, projects them from 3D to 2D and
     displays the surface in a screen polygon */
  {
	VecDouble temp = new VecDouble();
	VecDouble surf_norm = new VecDouble();
	Polygon poly = new Polygon();
	Matrix Rotator = new Matrix(SA,-CA,0.,0.,
				    CA*ST,SA*ST,CT,0.,
				    CA*CT,SA*CT,-ST,0.,
				    0.,0.,0.,1.);

	/* compute surface normal and see if surface is facing the viewer */
	
	surf_norm = surf_norm.surface_normal(vertex1,vertex2,vertex3,vertex4);
	
	// Back-face culling: facets whose normal points away from the viewer are skipped, so vertex
	// order sets which side is drawn.
	double cos_beta = Viewer.dotvec(Viewer, surf_norm);
	if (cos_beta >= 0.0)
	{
		double intensity;   /* This portion of the code works to give the
		object color and shade in perspective */
		double light_ambience = 0.3;
		double light_diffusion = 0.7;
		double light_specular = 0.5;
		double specular_exponent = 5.;
		double cos_theta = surf_norm.dotvec(surf_norm,light);
		
		// Light behind the facet leaves only the ambient term, 0.3.
		if (cos_theta <= 0.0)
			intensity = light_ambience;
		else
		{
			temp = temp.scalemult(2.0*cos_theta, surf_norm);
			temp = temp.subvec(temp,light);
			// Clamped to 0 so pow never gets a negative base.
			double cos_alpha = Math.max(0.,Viewer.dotvec(Viewer,temp));
			// 0.3+0.7+0.5 can reach 1.5, so the result is clamped to 0..1; this keeps each Color
			// component in 0..255, where Color accepts it.
			intensity = Math.max(0.,
				    Math.min(1.0,light_ambience +
				    light_diffusion * cos_theta +
				    light_specular * Math.pow(cos_alpha,specular_exponent)));
		}

		/* Need to know for every vertex, where on the screen the vertex is located and display it */
		temp = Rotator.MatCrossVec(vertex1, Rotator);
		temp = temp.addvec(pers,temp);
		// Perspective divide by depth, scaled by 550; the origin sits at 320,240 and y is negated
		// because screen y grows downward.
		poly.addPoint(320+(int)(ViewerDist*temp.x/temp.z), 240-(int)(ViewerDist*temp.y/temp.z));
		temp = Rotator.MatCrossVec(vertex2, Rotator);
		temp = temp.addvec(pers,temp);
		poly.addPoint(320+(int)(ViewerDist*temp.x/temp.z), 240-(int)(ViewerDist*temp.y/temp.z));
		temp = Rotator.MatCrossVec(vertex3, Rotator);
		temp = temp.addvec(pers,temp);
		poly.addPoint(320+(int)(ViewerDist*temp.x/temp.z), 240-(int)(ViewerDist*temp.y/temp.z));
		temp = Rotator.MatCrossVec(vertex4, Rotator);
		temp = temp.addvec(pers,temp);
		poly.addPoint(320+(int)(ViewerDist*temp.x/temp.z), 240-(int)(ViewerDist*temp.y/temp.z));
		// First vertex repeated at the end; fillPolygon closes the outline either way.
		temp = Rotator.MatCrossVec(vertex1, Rotator);
		temp = temp.addvec(pers,temp);
		poly.addPoint(320+(int)(ViewerDist*temp.x/temp.z), 240-(int)(ViewerDist*temp.y/temp.z));
		g.setColor(new Color((int)(color.getRed()*intensity),
			(int)(color.getGreen()*intensity),(int)(color.getBlue()*intensity)));
		g.fillPolygon(poly);
	}
  }
}
