/*
 * Builds a triangle mesh for a stroked polyline by walking its segments in order, appending
 * vertices to mesh.vertices and index triangles to mesh.triangles. Per-stroke state in m_started,
 * m_normal and m_lastFlip carries the start cap, the current side vector and the winding choice
 * from one segment to the next, so buildStroke resets it before each run and segments must be
 * added in order. Joins use the miter and tangent from MiterCalculator, with bevel or miter
 * handling chosen by m_join and square caps by m_cap. Shared scratch vectors are copied before
 * being stored.
 */
package app.render;

//-- extrude polyline (2d lines) into triangle-mesh for gl-renderer to draw.
public final
class StrokeBuilder    extends PropertyHolder
{
//------------------------------------------------------------------------------

    private boolean m_started = false;
    /**
     * -1 unless the previous segment ended in a bevel, in which case it holds that bevel's flip, 1
     * or -1, and picks the next triangle's winding.
     */
    private int m_lastFlip = -1;
    /**
     * Null until the first segment computes it; afterwards holds the side vector at the current
     * segment's start: the miter, or lineB's normal after a bevel.
     */
    private Vector2 m_normal = null;

    /**
     * Full stroke width; addSegment receives half of it.
     */
    public double m_thickness = 1.0;
    /**
     * Multiplies the half width to bound the miter length: with half 10 and limit 10 a miter is
     * held to 100.
     */
    private double m_miterLimit = 10.0;
    private MiterCalculator util = new MiterCalculator ();
    /**
     * Scratch vectors reused for every segment; anything kept in positions is a copy.
     */
    private Vector2 miter = new Vector2 (0.0, 0.0);
    private Vector2 tangent = new Vector2 (0.0, 0.0);
    private Vector2 lineB = new Vector2 (0.0, 0.0);
    private Vector2 lineA = new Vector2 (0.0, 0.0);
    private Vector2 capEnd = new Vector2 (0.0, 0.0);
    private Vector2 tmp = new Vector2 (0.0, 0.0);

    private String m_join;
    private String m_cap;

    public
    StrokeBuilder(double miterLimit, double antialias, String join, String cap)
    {
        m_miterLimit = miterLimit;
        // The width is set to 20 here regardless of the 1.0 initializer; setThickness or the
        // _thickness property change it.
        m_thickness = 20.0;
        m_join = join;
        m_cap = cap;
    }

    //-- generate mesh from polyline.
    //-- the polyline format: <PropertyWriter v0 (Vector2), v1, v2, v3, ...>
    public final
    Mesh buildStroke(PropertyWriter points)
    {
        // With two points and width 20, one segment is both start and end: half is 10, vertices 0
        // to 3, and triangles (0,1,2) and (2,1,3).
        Mesh mesh = new Mesh();

        int surfacesCount = 0;
        // Fewer than two points give an empty mesh.
        if (points.size <= 1) return mesh;

        int pointsCount = points.size;
        int count = 0;

        // Clears per-stroke state so one builder can stroke several polylines.
        m_lastFlip = -1;
        m_started = false;
        m_normal = null;

        for (int i = 1; i < pointsCount; i++)
        {
            Vector2 prev = (Vector2) points.get(i-1);
            Vector2 curr = (Vector2) points.get(i);
            // next is null only on the last segment, which makes addSegment emit the end cap.
            Vector2 next = i < (points.size - 1) ? (Vector2) points.get(i + 1) : null;

            double thickness = 0.0;
            if (i < points.size)
            {
                thickness = m_thickness;
            }
            else
            {
                thickness = m_thickness * ((points.size - i) / 0.0);
            }

            // count is the index of the segment's start vertex pair and advances by addSegment's
            // return value.
            surfacesCount = addSegment(mesh, count, prev, curr, next, thickness / 2.0);
            // Three points with a miter join within the limit give start pair 0 and 1, miter pair
            // 2 and 3, end pair 4 and 5, and triangles (0,1,2), (2,1,3), (2,3,4), (4,3,5).
            count += surfacesCount;
        }

        return mesh;
    }

    //-- returns the number of positions added for this segment.
    private
    int addSegment(Mesh mesh, int l, Vector2 prev, Vector2 curr, Vector2 next, double half)
    {
	PropertyWriter indices = mesh.triangles;
	PropertyWriter positions = mesh.vertices;

	// Only the exact strings "square" and "bevel" turn on square caps and bevel joins.
	boolean squareCap = ValueConverter.areEqual (m_cap, "square");
	boolean joinBevel = ValueConverter.areEqual (m_join, "bevel");

	int surfacesCount = 0;

	// lineA is the segment direction from prev to curr, as the caps use it: the start moves back
	// along it and the end forward.
	MiterCalculator.direction(lineA, curr, prev);

	// Only the first segment derives its normal from lineA; later ones reuse the side vector left
	// by the previous join.
	if (m_normal == null)
        {
            m_normal = new Vector2(0.0, 0.0);
            MiterCalculator.normal(m_normal, lineA);
	}

	int c = l;

	// The first segment emits the start pair, vertices c and c+1, pushed back by half the width
	// for a square cap.
	if (!m_started)
        {
            m_started = true;

            if (squareCap)
            {
                Vector2.setSumScaled(capEnd, prev, lineA, -half);
                prev = capEnd;
            }

            extrude(positions, prev, m_normal, half);
        }

	// Every segment joins its start pair c, c+1 to the first vertex added after them, c+2.
	indices.add(new Triangle(c, c + 1, c + 2));
	surfacesCount += 2;

	// End cap: the normal is recomputed from lineA, the end moves forward by half the width for a
	// square cap, and the end pair becomes c+2 and c+3.
	if (next == null)
        {
            MiterCalculator.normal(m_normal, lineA);
            if (squareCap)
            {
                Vector2.setSumScaled(capEnd, curr, lineA, half);
                curr = capEnd;
            }

            extrude(positions, curr, m_normal, half);

            // m_lastFlip picks the winding of the closing triangle.
            if (m_lastFlip == 1)
            {
                indices.add(new Triangle(c, c + 2, c + 3));
            }
            else
            {
                indices.add(new Triangle(c + 2, c + 1, c + 3));
            }
	}
        else
        {
            // lineB is the direction from curr to next, used with lineA to form the join.
            MiterCalculator.direction(lineB, next, curr);

            // The miter length is capped at the miter limit times the half width, except for a
            // "miter" join, which falls back to a bevel below instead.
            double miterLen = util.computeMiter(tangent, miter, lineA, lineB, half);
            if (!ValueConverter.areEqual (m_join, "miter") && miterLen > this.m_miterLimit * half)
            {
                miterLen = this.m_miterLimit * half;
            }

            // The sign of the tangent against the current normal says which side the join turns
            // to; flip is -1 for a negative product and 1 otherwise, zero included.
            double direction = Vector2.dotProduct(tangent, m_normal);

            int flip = 0;

            if (direction < 0)
            {
                flip = -1;
            }
            else
            {
                flip = 1;
            }

            //-- only a bevel join passes its flip on to the next segment.
            int nextFlip = -1;

            boolean bevel = false;

            // A "miter" join whose miter exceeds the limit times the half width falls back to a
            // bevel: half 10, limit 10 and length 120 give 12 > 10.
            if (!joinBevel && ValueConverter.areEqual (m_join, "miter") && (miterLen / half) > m_miterLimit)
            {
                bevel = true;
            }

            // Bevel: adds a point at curr offset along the normal opposite the flip side (c+2) and
            // the outer miter point (c+3), then a third vertex (c+4) built from lineB's normal,
            // which also becomes m_normal.
            if (bevel || joinBevel)
            {
                Vector2 tmpop = tmp;
                Vector2.setSumScaled(tmpop, curr, m_normal, -half * flip);
                positions.add(tmp.copy());
                Vector2.setSumScaled(tmpop, curr, miter, miterLen * flip);
                positions.add(tmp.copy());

                if (m_lastFlip != -flip)
                {
                    indices.add(new Triangle(c, c + 2, c + 3));
                }
                else
                {
                    indices.add(new Triangle(c + 2, c + 1, c + 3));
                }

                indices.add(new Triangle(c + 2, c + 3, c + 4));
                // Returning 3 makes the next segment start at c+3, so its start pair is the outer
                // miter point and the new vertex c+4.
                surfacesCount = 3;

                MiterCalculator.normal(tmpop, lineB);
                Vector2.setCopy(m_normal, tmpop);
                Vector2.setSumScaled(tmpop, curr, tmp, -half * flip);
                positions.add(tmp.copy());

                nextFlip = flip;
            }
            else
            {
                // Miter: the pair c+2, c+3 lies on both sides of curr along the miter; returning 2
                // makes it the next segment's start pair, and the miter becomes m_normal.
                extrude(positions, curr, miter, miterLen);

                if (m_lastFlip == 1)
                {
                    indices.add(new Triangle(c, c + 2, c + 3));
                }
                else
                {
                    indices.add(new Triangle(c + 2, c + 1, c + 3));
                }

                Vector2.setCopy(m_normal, miter);
            }

            // Non-bevel joins reset the flip to -1.
            m_lastFlip = nextFlip;
        }

	return surfacesCount;
    }

    private
    void extrude(PropertyWriter positions, Vector2 point, Vector2 normal, double length)
    {
        Vector2 tmpop = tmp;
        // The point minus normal times length is added first and the point plus it second, which
        // the triangle indices above depend on.
        double multiplier = -length;

        Vector2.setSumScaled(tmpop, point, normal, multiplier);

        // tmp is reused, so each stored position is a copy.
        positions.add(tmp.copy());

        multiplier = length;
        Vector2.setSumScaled(tmpop, point, normal, multiplier);

        positions.add(tmp.copy());
    }

//------------------------------------------------------------------------------

    @Override
    public final
    double setNumericProperty(String name, double value, boolean handleProperties)
    {
        // The underscore names map to the m_ fields; _lastFlip is truncated to int.
        if (name == null) {}
        else if (name.equals("_thickness")) { m_thickness = value; return value; }
        else if (name.equals("_miterLimit")) { m_miterLimit = value; return value; }
        else if (name.equals("_lastFlip")) { m_lastFlip = (int) value; return value; }
        return super.setNumericProperty(name, value, handleProperties);
    }

    @Override
    public final
    Object setProperty(String name, Object value, boolean handleProperties)
    {
        // Stores converted or cast values; the scratch vectors and util can be replaced, and
        // _started must be a Boolean.
        if (name == null) {}
        else if (name.equals("_thickness")) { m_thickness = ValueConverter.toDouble(value); return value; }
        else if (name.equals("_miterLimit")) { m_miterLimit = ValueConverter.toDouble(value); return value; }
        else if (name.equals("_lastFlip")) { m_lastFlip = ValueConverter.toInt(value); return value; }
        else if (name.equals("_normal")) { m_normal = (Vector2) value; return value; }
        else if (name.equals("_started")) { m_started = ValueConverter.toBool((Boolean) value); return value; }
        else if (name.equals("_cap")) { m_cap = ValueConverter.toStr(value); return value; }
        else if (name.equals("_join")) { m_join = ValueConverter.toStr(value); return value; }
        else if (name.equals("util")) { util = (MiterCalculator) value; return value; }
        else if (name.equals("miter")) { miter = (Vector2) value; return value; }
        else if (name.equals("tangent")) { tangent = (Vector2) value; return value; }
        else if (name.equals("lineB")) { lineB = (Vector2) value; return value; }
        else if (name.equals("lineA")) { lineA = (Vector2) value; return value; }
        else if (name.equals("capEnd")) { capEnd = (Vector2) value; return value; }
        else if (name.equals("tmp")) { tmp = (Vector2) value; return value; }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final
    Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // Method names return BoundMethods: "build" runs buildStroke, "extrusions" runs extrude
        // and "_seg" runs addSegment.
        if (name == null) {}
        else if (name.equals("_thickness")) return m_thickness;
        else if (name.equals("build")) return new BoundMethod (this, "build");
        else if (name.equals("setThickness")) return new BoundMethod (this, "setThickness");
        else if (name.equals("_miterLimit")) return m_miterLimit;
        else if (name.equals("_lastFlip")) return m_lastFlip;
        else if (name.equals("_normal")) return m_normal;
        else if (name.equals("_started")) return m_started;
        else if (name.equals("_cap")) return m_cap;
        else if (name.equals("_join")) return m_join;
        else if (name.equals("extrusions")) return new BoundMethod (this, "extrusions");
        else if (name.equals("util")) return util;
        else if (name.equals("miter")) return miter;
        else if (name.equals("tangent")) return tangent;
        else if (name.equals("lineB")) return lineB;
        else if (name.equals("lineA")) return lineA;
        else if (name.equals("capEnd")) return capEnd;
        else if (name.equals("tmp")) return tmp;
        else if (name.equals("_seg")) return new BoundMethod (this, "_seg");
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final
    double getNumericProperty(String name, boolean throwErrors, boolean handleProperties)
    {
        if (name == null) {}
        else if (name.equals("_thickness")) { return (double) m_thickness; }
        else if (name.equals("_miterLimit")) { return (double) m_miterLimit; }
        else if (name.equals("_lastFlip")) { return (double) m_lastFlip; }
        return super.getNumericProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final
    Object invokeMethod(String name, Object[] args)
    {
        // Arguments are positional: "_seg" expects mesh, start index, prev, curr, next and half
        // width.
        if (name == null) {}
        else if (name.equals("build")) return (Object) this.buildStroke ((PropertyWriter) args [0]);
        else if (name.equals("setThickness")) { m_thickness = ValueConverter.toDouble (args [0]); return null; }
        else if (name.equals("extrusions")) { extrude ((PropertyWriter) args [0], (Vector2) args [1], (Vector2) args [2], ValueConverter.toDouble (args [3])); return null; }
        else if (name.equals("_seg")) return this.addSegment ((Mesh) args [0], ValueConverter.toInt (args [1]), (Vector2) args [2], (Vector2) args [3], (Vector2) args [4], ValueConverter.toDouble (args [5]));
        return super.invokeMethod(name, args);
    }

    @Override
    public final
    void declareProperties(PropertyWriter names)
    {
        // Declares the state and scratch fields under their property names.
        names.add("_started");
        names.add("_lastFlip");
        names.add("_normal");
        names.add("_cap");
        names.add("_join");
        names.add("_thickness");
        names.add("_miterLimit");
        names.add("util");
        names.add("miter");
        names.add("tangent");
        names.add("lineB");
        names.add("lineA");
        names.add("capEnd");
        names.add("tmp");
        super.declareProperties(names);
    }
}
