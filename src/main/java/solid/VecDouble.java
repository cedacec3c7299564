package solid;

/* Three-dimensional vector of doubles and the vector operations used by the solids */

class VecDouble
{
  double x, y, z;

  public VecDouble()
  {
  }

  public VecDouble(double x, double y, double z)
  {
	this.x = x;
	this.y = y;
	this.z = z;
  }

  /* a + b */
  public VecDouble addvec(VecDouble a, VecDouble b)
  {
	return new VecDouble(a.x+b.x, a.y+b.y, a.z+b.z);
  }

  /* a - b */
  public VecDouble subvec(VecDouble a, VecDouble b)
  {
	return new VecDouble(a.x-b.x, a.y-b.y, a.z-b.z);
  }

  /* s * a */
  public VecDouble scalemult(double s, VecDouble a)
  {
	return new VecDouble(s*a.x, s*a.y, s*a.z);
  }

  /* dot product of a and b */
  public double dotvec(VecDouble a, VecDouble b)
  {
	return a.x*b.x + a.y*b.y + a.z*b.z;
  }

  /* Unit normal of the facet v1 v2 v3 v4 by the right-hand rule over v1->v2->v3.
     The cross product of the diagonals (v3-v1)x(v4-v2) points the same way on a flat
     facet and stays defined where two vertices coincide (the Cone's v3 and v4, a pole) */
  public VecDouble surface_normal(VecDouble v1, VecDouble v2, VecDouble v3, VecDouble v4)
  {
	VecDouble a = subvec(v3, v1);
	VecDouble b = subvec(v4, v2);
	VecDouble n = new VecDouble(a.y*b.z - a.z*b.y, a.z*b.x - a.x*b.z, a.x*b.y - a.y*b.x);
	double len = Math.sqrt(dotvec(n, n));
	if (len > 0.0)
		n = scalemult(1.0/len, n);
	return n;
  }
}
