/*
 * Bends a grid of page vertices around a cylinder whose fold line follows a drag position, and
 * draws it with front and back textures, a shadow ring above and a shadow band below. Callers set
 * the page rects and a positive radius through the script accessors, then call beginCurl, update
 * per drag move, render per frame, endCurl on release, poll isCurlFinished, and call shutdown at
 * the end. Each render eases currentPos toward targetPos, runs calcDeformParams twice around
 * calcCurledEdgeDistance, then fills vertices, triangulates, builds shadows and draws. Scratch
 * objects allocated in the constructor are overwritten every frame, and string-keyed accessors
 * expose fields and methods to scripts.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.graphics.Color;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/*
 * =============================================================================
 * This class is used to generate the page curl effect of the catalog pages.
 * =============================================================================
 */
public final class PageCurlRenderer extends ModelBase {
        /**
         * Sizes deformedEdges. With w vertex columns and h vertex rows it reserves (h+2)(w+1) +
         * (w+2)(h+1) + (h+1)(w+1) slots, which covers every index MakeGridEdgeIndex yields for the
         * cells of that grid. Example w=4, h=3: 5·5 + 6·4 + 4·5 = 69 slots, while the largest
         * index the triangulation asks for is 37. Slots that no triangle references stay empty,
         * and the antialias pass skips them.
         */
        private static int CalcMaxGridEdges(int w, int h) {
            int xSize = w + 1;
            int ySize = h + 1;
            return (h + 2) * xSize + (w + 2) * ySize + ySize * xSize;
        }

        // return axes index
        private static int MakeGridEdgeIndex(int x, int y, int axes, int gridXSize) {
            // Each cell column x owns three consecutive slots, x*3 plus the low two bits of axes,
            // and each grid row is (gridXSize+1)*3 slots long; the 4 bit of axes moves to the next
            // row. So axes 3 of cell x is slot 0 of cell x+1, and axes 5 of row y is axes 1 of row
            // y+1, which makes neighbouring cells share the slot of their common side. In
            // triangulateCurledPageGrid, axes 0, 3, 1, 5 and 2 are the left, right, row-y,
            // row-(y+1) and diagonal sides. Example x=1, y=0, axes=5, gridXSize=4: 3 + 1 + 15 =
            // 19.
            return x * 3 + (axes & 0x0003) + (gridXSize + 1) * 3 * (y + (axes >> 2));
        }

        /**
         * Stored by beginCurl and by the "_pageDist" setters, and returned by the "pageDist"
         * invoke and the "_pageDist" getters.
         */
        public int pageDistance;

        /**
         * Number of triangles written into deformedPolygons by the last triangulation.
         * triangulateCurledPageGrid resets and recounts it only when the diagonal direction
         * changes, and the backface pass loops up to it.
         */
        private int deformedPageGridPolygonCount;
        /**
         * Set to deformedPageGridMaxEdgeCount after each new triangulation, so the antialias pass
         * visits every edge slot, including slots with no polygons.
         */
        private int deformedPageGridEdgeCount;

        /// <summary>
        /// Rect left.
        /// </summary>
        public Rect2 leftRect;

        /// <summary>
        /// Rect right.
        /// </summary>
        public Rect2 rightRect;

	/**
	 * Edge picks per triangle for a cell split along its 0–3 diagonal. Each row belongs to one
	 * triangle. Entry k selects from tcpgEdgeIdx (0 left, 1 diagonal, 2 row j, 3 row j+1, 4 right)
	 * the side running from vertex k to vertex k+1 of the same row in nOrderIdxTable. Row 0
	 * (0,3,1) matches triangle 0,1,3: left, row j+1, diagonal.
	 */
	private IntTable nOrderEdgeTable = new IntTable(
                        0, 3, 1,
                        4, 2, 1 ); /*edge*/

                /**
                 * Triangle corners for the same split, given as positions in tcpgIdx. Positions 0
                 * and 1 are column k at rows j and j+1, and 2 and 3 are column k+1 at rows j and
                 * j+1. Both triangles contain corners 0 and 3.
                 */
                private IntTable nOrderIdxTable = new IntTable(
                        0, 1, 3,
                        3, 2, 0 ); /*idx*/

                /**
                 * Edge picks for the other split, through the 1–2 diagonal. They follow the same
                 * slot numbering and vertex-to-next-vertex rule as nOrderEdgeTable; row 1 (3,4,1)
                 * matches triangle 1,3,2: row j+1, right, diagonal.
                 */
                private IntTable zOrderEdgeTable = new IntTable(
                        0, 1, 2,
                        3, 4, 1 ); /*edge*/

                /**
                 * Triangle corners for the 1–2 split; both rows contain corners 1 and 2. If any of
                 * the four tables changes, the edge entries must stay aligned with the corner
                 * entries, because the antialias pass takes the endpoints of edge k from
                 * vertexIndex k and k+1.
                 */
                private IntTable zOrderIdxTable = new IntTable(
                        0, 1, 2,
                        1, 3, 2 ); /*idx*/

                /**
                 * Read and written only through the script key "v".
                 */
                private int pendingPageIndex = 0;

                // mode that the page curl is in
                // PageMode includes:
                //   RIGHT_LEFT, RIGHT_LEFT_P, LEFT_RIGHT, and LEFT_RIGHT_P.
                //
                private static final int RIGHT_LEFT    = 0;
                /**
                 * The values also serve as indices into allowedDragDir. The _P variants take
                 * separate branches in calcDeformParams, beginCurl, endCurl and render. Any other
                 * mode value makes the rect helpers return zeroRect or 0.0.
                 */
                private static final int RIGHT_LEFT_P  = 1;
                private static final int LEFT_RIGHT    = 2;
                private static final int LEFT_RIGHT_P  = 3;

                /// True, when the curl has been ended.
                private boolean       gotEndCurl = false;

                /// True, when updated position.
                private boolean       gotUpdate = false;
                /**
                 * Set by endCurl: true when the release completes the turn, false when the page
                 * animates back. beginCurl clears it, and scripts read it through "wasPageTurned".
                 */
                public boolean       wasPageTurned = false;

                // Radius of curl
                public double      range = 0.0;

                // drawing of debug lines
                private Color     debugLineYellow2 = new Color(0.8, 0.8, 0.0, 1.0);
                private Color     debugLineYellow = new Color(1.0, 1.0, 0.0, 1.0);
                private Color     debugLineRed = new Color(1.0, 0.0, 0.0, 1.0);
                private Color     debugLineBlue = new Color(0.0, 0.0, 1.0, 1.0);
                private Color     debugLineGreen = new Color(0.0, 1.0, 0.0, 1.0);

                // number of page textures / page models that are rendered
                private int maxPageType = 2;

                /**
                 * Shortened value of π, used for the curl angle, the sine factors and minAngleCos.
                 * Replacing it through "M__PI" changes the curl angle and the sine factors from
                 * the next frame on, but leaves minAngleCos unchanged, since the constructor
                 * computes that only once.
                 */
                private double pi = 3.1415;

                /**
                 * endCurl compares this with 0, and only together with RIGHT_LEFT_P, to choose a
                 * different flip threshold.
                 */
                public int currentOrientation;

                /**
                 * A single instance that wholePageRect() refills and returns, so a caller holding
                 * the result sees it change on the next call.
                 */
                private Rect2 wholePageRect;

                // texture
                private TextureImage2[] pageTexture;               

                // Structure with deform page parameters
                private CurlState deformParams;

                /**
                 * Empty rect that the rect helpers return for an unknown mode, such as the initial
                 * -1.
                 */
                private Rect2 zeroRect;

                /**
                 * Step from currentPos toward targetPos for one frame, reused by render.
                 */
                private Vector2 renderAdvance;

		 // -=-=-=-=-=-=-=-= CalcDeformParams() START; -=-=-=-=-=-=-=-=

                private Rect2 cdpRect;
                private Vector2 cdpHelp;

                // calculated parameters referring to actual deform page
                //
                private Vector2 cdpStartPos;  // start position of curl
                /**
                 * Starts as a copy of the drag position. It is then clamped inside the page and
                 * pushed along the drag direction, and calcDeformParams publishes this object
                 * itself as modifiedDragPosition.
                 */
                private Vector2 cdpPosition;  // position on page side of curl
                // position on page side of curl,
                // with additional offset along dir
                //
                private Vector2 cdpAddPosVal;

                // normalized shortest connection from PS to startPos
                private Vector2 cdpPsDir;
                // normalized axis of cylinder on the page
                private Vector2 cdpDir;

                // center on cylinder := center of connecting line from pStartPos to pPosition
                private Vector2 cdpCenter;

                // points describing the fold line of the curl
                private Vector2 cdpP1;
                /**
                 * After clipping, these are replaced by references to cdpLine2's own end points.
                 * From the first call on, they no longer point at the vectors allocated in the
                 * constructor.
                 */
                private Vector2 cdpP2;
                // modified points at the bounds of the page.
                private Vector2 cdpPp1;
                private Vector2 cdpPp2;
                // intersection points with the fixed page edge
                private Vector2 cdpPpp1;
                /**
                 * Written only in the spine-crossing branches of calcDeformParams. The x of each
                 * crossing point becomes the new end point's x, while the y is replaced by a
                 * clipping-box limit.
                 */
                private Vector2 cdpPpp2;

                // special connecting line to calculate the curl axes
                private Line cdpConnectingLine;

                /// Auxilary temp line.
                private Line cdpTmpLine;

                /// Aux line.
                private Line cdpLine;

                // Result lines
                private Line cdpLine2;

                // -=-=-=-=-=-=-=-= CalcDeformParams() END -=-=-=-=-=-=-=-=

                // addition (ADDON_CURLED_EDGE_DISTANCE) START
                private Vector2 ccedPrevPos;
                /**
                 * Scratch for calcCurledEdgeDistance. ccedPos is the bent position of the current
                 * outer-column grid point, ccedPrevPos is the one from the row before, and ccedL
                 * is the segment joining them.
                 */
                private Vector2 ccedPos;
                private Vector2 ccedFoot;
                private Vector2 ccedDelta;
                private Vector2 ccedDlt;
                private Line ccedL;
                // addition (ADDON_CURLED_EDGE_DISTANCE) END

                // addition (ADDON_CURLED_PAGE_GRID) START
                private Vector2 cpgvTexcoord;
                /**
                 * Scratch for generateCurledPageGridVertices. cpgvPos first holds a vertex's flat
                 * xy and is later reused for its offset from the drag position.
                 */
                private Vector2 cpgvPos;
                private Vector2 cpgvFoot;
                private Vector2 cpgvDelta;
                private Vector2 cpgvDlt;
                private Vector3 cpgvPosition;

                /**
                 * Grid vertex indices of the current cell's four corners, filled per cell by
                 * triangulateCurledPageGrid.
                 */
                private int[] tcpgIdx; //[4]
                /**
                 * Edge slots of the current cell's five sides, filled from MakeGridEdgeIndex in
                 * the order left, diagonal, row j, row j+1, right.
                 */
                private int[] tcpgEdgeIdx; //[5]

                /**
                 * Offset widths indexed by backfaceFlag. Index 0 holds edgeAntialiasLineWidth and
                 * index 1 its negation, so strips on back-facing triangles extend to the other
                 * side of the edge.
                 */
                private double[] cpgaaLineWidths;
                /**
                 * Scratch for building one antialias strip: the two edge end points in 2D, the
                 * line between them, its normal scaled to the line width, and the two offset
                 * vertices.
                 */
                private Vector2 cpgaaVtxAP;
                private Vector2 cpgaaVtxBP;
                private Line cpgaaVtxAbLine;
                private Vector2 cpgaaVtxAbNormal2;
                private Vector3 cpgaaVtxAbNormal3;
                private VertexAttributes cpgaaVtxA2;
                private VertexAttributes cpgaaVtxB2;
                // addition (ADDON_CURLED_PAGE_GRID) END

                // addition (ADDON_SHADOW_ABOVE_PAGE) START
                private Vector3 sapDelta;
                /**
                 * Scratch for generateShadowAbovePage: the outward direction of the current border
                 * vertex and the resulting outer shadow position.
                 */
                private Vector3 sapPosHelper;

                /**
                 * Ring colours set in the constructor. The odd-numbered ones (alpha 0.5) sit on
                 * the page outline and the even-numbered ones (alpha 0) on the outer rim, so the
                 * ring fades outward. Pairs 1–2, 3–4, 5–6 and 7–8 serve the top, right, bottom and
                 * left sides.
                 */
                private Color sapColor1;
                private Color sapColor2;
                private Color sapColor3;
                private Color sapColor4;
                private Color sapColor5;
                private Color sapColor6;
                private Color sapColor7;
                private Color sapColor8;
                // addition (ADDON_SHADOW_ABOVE_PAGE) END

                // addition (ADDON_SHADOW_BELOW_PAGE) START
                private Rect2 sbpRc;

                /**
                 * Points where the two curl lines meet the top and bottom of the widened shadow
                 * rect: A and B lie on the first line, C and D on the second.
                 */
                private Vector2 sbpPtA;
                private Vector2 sbpPtB;
                private Vector2 sbpPtC;
                private Vector2 sbpPtD;

                /**
                 * Clip operators for the four sides of the rect. generateShadowBelowPage gives
                 * each of them the same clip rect before clipping.
                 */
                private ClipRightBound sbpClipRectRightEdge;
                private ClipRectOperator sbpClipRectBottomEdge;
                private ClipLeftBound sbpClipLeftEdge;
                private ClipTopBound sbpClipTopEdge;

                /**
                 * The four corners of the shadow band, each with position and colour.
                 */
                private PositionColor sbpVtxA;
                private PositionColor sbpVtxB;
                private PositionColor sbpVtxC;
                private PositionColor sbpVtxD;

                /**
                 * Two 128-entry buffers that the four clip passes write into alternately.
                 */
                private PositionColor[] sbpPolyVtx0;
                private PositionColor[] sbpPolyVtx1;

                /**
                 * Temporary vertices handed to ModelBase.clipPolygon.
                 */
                private PositionColor sbpSvTempA;
                private PositionColor sbpSvTempB;
                private PositionColor sbpSvTempC;
                // addition (ADDON_SHADOW_BELOW_PAGE) END

                // mode that the page curl is in
                // PageMode includes:
                //   RIGHT_LEFT, RIGHT_LEFT_P, LEFT_RIGHT, and LEFT_RIGHT_P.
                //
                public int       mode;

                // allowed drag direction per mode
                private Vector2[]  allowedDragDir;

                /**
                 * Index 0 holds the model passed as the right page in beginCurl and textures the
                 * front faces. Index 1 holds the left page and textures the back faces.
                 */
                private PageModel[] pageModels;

                /// <summary>
                /// The image cache.
                /// </summary>
                private ImageCache     imageCache;

                /// <summary>
                /// Number of rows of the page grid
                /// </summary>
                private int rows;

                /// <summary>
                /// Number of columns of the page grid
                /// </summary>
                private int columns;

                /// <summary>
                /// The maximum number of polygons in the page grid that is being deformed
                /// This number is the product of the number of rows, cols, and 2 triangles per square.
                /// </summary>
                private int deformedPageGridMaxPolygonCount;

                /// <summary>
                /// Maximum possible number of egdes present in the grid
                /// </summary>
                private int deformedPageGridMaxEdgeCount;

                /// <summary>
                /// Enables the antialiased edges of the curled page
                /// </summary>
                private boolean enableEdgeAntialias;

                /// <summary>
                /// Line width for the anti-aliasing edge at the boundary of the grid
                /// </summary>
                private double edgeAntialiasLineWidth;

                /// <summary>
                /// Controls the speed at which the curl follows the target position
                /// </summary>
                private double followSpeed;

                // Determine how much deformation to apply based on the position of startPos
                private double minAngleCos;

                /// <summary>
                /// The frame number.
                /// </summary>
                private int frame;

                /// <summary>
                /// Last triangulate direction
                /// - "10" = not triangulated yet;
                /// - "11" = N order tables
                /// - "12" = Z order tables;
                /// </summary>
                private int lastTriangulateDir;

                /// <summary>
                /// Width of the inner edge shadow as a fraction of the page width
                /// </summary>
                private double innerEdgeShadowWidth;

                /// <summary>
                /// Intensity of the inner edge shadow where 0.0 for no shadow, and 1.0 for full shadow
                /// </summary>
                private double innerEdgeShadow;
        

                // Renderer for deformation of the pages, and creation of polygons
                private DeformedPageRenderer deformedPageRenderer;
        
                /**
                 * Two triangles per grid cell. Entries are reused across triangulations and hold
                 * vertex indices, edge slots and a backface flag.
                 */
                private MeshIndexData[/*deformedPageGridMaxPolygonCount*/] deformedPolygons;
                /**
                 * Edge slots, each collecting up to two triangles that share that side.
                 */
                private PolygonMesh[/*deformedPageGridMaxEdgeCount*/] deformedEdges;


                // shadow
                private PageCurlShadow pageCurlShadowRenderer;

                // debug lines
                private CurlDebugLinesRenderer debugLines;

                // starting position
                private Vector2 startPos;
                /**
                 * Copy of the start position. Its x differs only in RIGHT_LEFT_P, where it is
                 * rightRect's left edge; in that mode endCurl measures the drag distance from it.
                 */
                private Vector2 startPosPortraitLeftToRight;

                // current position (with delay)
                private Vector2 currentPos;
                /**
                 * The value of currentPos at the start of the latest frame, saved before the
                 * position advances.
                 */
                private Vector2 prevCurrentPos;

                // target position
                private Vector2 targetPos;

                /**
                 * Page rect the curl is computed on: LEFT_RIGHT_P uses leftRect, and every other
                 * valid mode uses rightRect. The stored rect itself is returned, so callers must
                 * not modify it.
                 */
                private Rect2 currentPageRect()
                {
                    switch (mode)
                    {
                        case RIGHT_LEFT:
                            return rightRect;

                        case RIGHT_LEFT_P:
                            return rightRect;

                        case LEFT_RIGHT:
                            return rightRect;
                        case LEFT_RIGHT_P:
                            return leftRect;

                        default:
                            return zeroRect;

                    }
                }

                /// <summary>
                /// Gets the whole page rectangle; for the right to left modes this is the right rect,
                /// for the left to right modes it spans the left and the right rect.
                /// </summary>
                /// <returns></returns>
                private Rect2 wholePageRect()
                {
                    // For the LEFT_RIGHT modes the rect starts at leftRect's top-left corner and
                    // is as wide as both rects together, using rightRect's height. Example: a left
                    // rect at x 0 with width 400 plus a right width of 400 gives x 0..800. The
                    // shared wholePageRect instance is written and returned, and mode -1 falls
                    // through to zeroRect.
                    switch (mode)
                    {
                        case RIGHT_LEFT:
                            wholePageRect.setValuesFrom(rightRect);
                            return wholePageRect;

                        case RIGHT_LEFT_P:
                            wholePageRect.setValuesFrom(rightRect);
                            return wholePageRect;

                        case LEFT_RIGHT:
                            {
                                wholePageRect.setValues(
                                    leftRect.topLeft().x,
                                    leftRect.topLeft().y,
                                    leftRect.width() + rightRect.width(), rightRect.height());
                                return wholePageRect;
                            }
                        case LEFT_RIGHT_P:
                            {
                                wholePageRect.setValues(leftRect.topLeft().x, leftRect.topLeft().y, leftRect.width() + rightRect.width(), rightRect.height());
                                return wholePageRect;
                            }
                    }

                    return zeroRect;
                }

                /// Gets the x coordinate along the edge of the pages where the curl cannot go beyond
                private double fixedEdgeXPos()
                {
                    // x of the spine that the fold line is kept away from. This is rightRect's
                    // left edge, except in LEFT_RIGHT_P, where the curled page is the left one and
                    // the spine is leftRect's right edge. Unknown modes give 0.0.
                    switch (mode)
                    {
                        case RIGHT_LEFT:
                            return rightRect.left();

                        case RIGHT_LEFT_P:
                            return rightRect.left();

                        case LEFT_RIGHT:
                            return rightRect.left();

                        case LEFT_RIGHT_P:
                            return leftRect.right();
                    }

                    return 0.0;
                }

                // calculate Params for given position set in pos
                // results given in Vector2s for start position, curl direction
                // and a new position limited by maximum radius
                private void calcDeformParams(int iterate, Rect2 rc, Vector2 pStartPos, Vector2 pPos, double correctionOffset, boolean flagCorrectPosition)
                {
                    // Builds the cylinder for one frame. It clamps and offsets the drag position,
                    // optionally tilts the start point so the drag direction stays within the
                    // allowed angle, and turns the start–drag distance into a curl width. It then
                    // places the fold line beside the midpoint, clips it to the page, keeps it off
                    // the spine and writes everything into deformParams. Those outputs are
                    // references to the cdp scratch objects, so they stay valid only until the
                    // next call.
                    double dist;

                    // Working on copies leaves the caller's vectors untouched. The exception is
                    // render's second call, which passes deformParams.startPosition; that is
                    // cdpStartPos itself, so this copy then changes nothing.
                    cdpStartPos.set(pStartPos.x, pStartPos.y);
                    cdpPosition.set(pPos.x, pPos.y);

                    // Keeps the drag x one unit inside rc. With rc from 0 to 400, a drag at x 420
                    // becomes 399 and one at -30 becomes 1.
                    if (cdpPosition.x > rc.right() - 1.0) cdpPosition.x = rc.right() - 1.0;

                    if (cdpPosition.x < rc.left() + 1.0) cdpPosition.x = rc.left() + 1.0;

                    // Correction position so we can not have a situation that
                    // from startPos you can see curled page, and startPos and pos on curls fold is equal

                    cdpAddPosVal.setScaledNormalizedDifference(cdpPosition, cdpStartPos, correctionOffset);
                    // cdpAddPosVal is the start-to-drag direction scaled by correctionOffset, and
                    // adding it moves the drag position farther along that direction. render
                    // passes 0 on the first call and the absolute curled-edge distance on the
                    // second.
                    cdpPosition.addTo(cdpAddPosVal);

                    // optionally adjust startPosition so we get a minimum curl
                    // (especially useful when dragging corners)

                    if (flagCorrectPosition) {
                        // PS is the unit drag direction allowed for the mode, and cdpPsDir is the
                        // unit direction from start to drag point, so dPS is the cosine of the
                        // angle between them.
                        Vector2 PS = allowedDragDir[mode];
                        cdpPsDir.setNormalizedDifference(cdpPosition, cdpStartPos);
                        double dPS = cdpPsDir.x * PS.x + cdpPsDir.y * PS.y;

                        // When the drag deviates by more than the allowed angle, the start y is
                        // moved so the start–drag line meets PS at exactly that angle. dist2 is
                        // the tangent of the limit angle, sqrt(1 - c²)/c, which is about 0.56 with
                        // the default c ≈ 0.8726.
                        if (dPS < minAngleCos)
                        {
                            // calculate correction x, so that old pStartPos <-> new
                            // pstartPos is normale to PS
                            double dist2 = Math.sqrt(1 - (minAngleCos * minAngleCos)) / minAngleCos;

                            if (cdpPosition.y > cdpStartPos.y) // dragging upwards
                            {
                                dist2 = -dist2; // -> move startPos downwards
                            }

                            // calculate corrected pStartPos

                            dist = Math.abs(cdpStartPos.x - cdpPosition.x) * dist2;
                            // Example: start (400,100), drag (300,300). Dragging upward flips
                            // dist2 to -0.56, so dist = 100 · -0.56 = -56 and the new start y is
                            // 244. The new direction (-100, 56)/114.6 has cosine 0.873 with
                            // (-1,0), exactly the limit.
                            cdpStartPos.y = dist + cdpPosition.y;
                        }
                    }

                    // calculate distance between modified pStartPos and pPos
                    dist = cdpPosition.distanceTo(cdpStartPos);

                    // reduce distance to max radius if to big
                    if (dist > range) dist = range;

                    // angle of the curl, up to pi
                    double A = dist / range * pi;

                    // The start–drag distance, capped at range, maps to the angle A =
                    // dist/range·π, which runs from 0 up to π. range is 0.0 until it is set, and
                    // it is a divisor here, so a positive range must be in place before render.
                    double btmp;

                    // Once endCurl has run and the angle passes π/2, the base width btmp drops to
                    // zero, so the curl can close completely.
                    if (A > pi / 2.0 && gotEndCurl)
                        btmp = 0.0;
                    else
                        btmp = .05 * range;

				// ab = btmp + stmp·sin A, and btmp + stmp is always 0.4·range. Example with range
				// 200 before endCurl: btmp is 10 and stmp 70, so ab = 80 at A = π/2 and ab = 10 at
				// A = 0 or π.
				double stmp = range * 0.4 - btmp;
                    double ab = btmp + stmp * Math.sin(A);

                    // Half of ab becomes curlRadius. The fold line is shifted by this amount, and
                    // generateCurledPageGridVertices uses it as R, the lift and depth scale.
                    double arcValue = ab * 0.5;         // hold value of Arc for calculating the curl return value

                    // maxSize sizes a helper fold line far longer than the page, so it crosses the
                    // whole page before clipping.
                    double maxSize;                     // biggest possible distance of two points on this page
                    if (rc.width() > rc.height())
                        maxSize = rc.width();
                    else
                        maxSize = rc.height();

                    // These limits lie two units inside rc's top and bottom, and they are applied
                    // to fold end points that get moved onto the spine.
                    double clippingBoxBottom = rc.top() + 2.0;
                    double clippingBoxTop = rc.bottom() - 2.0;

                    // from pos<->PS we get the curl direction for free (-S+E)

                    cdpConnectingLine.set(cdpStartPos, cdpPosition);
                    // cdpDir now refers to the connecting line's normal, which is perpendicular to
                    // the start–drag direction, so the fold runs across the drag. The vector
                    // allocated for cdpDir is replaced by this reference.
                    cdpDir = cdpConnectingLine.normal;

                    // center of cylinder on the page (point where to draw the arc)
                    cdpCenter.set(0.5 * (cdpPosition.x + cdpStartPos.x), 0.5 * (cdpPosition.y + cdpStartPos.y));
                    // A line through the midpoint along cdpDir that reaches maxSize·10.5 to each
                    // side; for an 800-unit page that is 8400 units each way.
                    cdpTmpLine.setValues(
                        cdpCenter.x - cdpDir.x * (maxSize * 10.5),
                        cdpCenter.y - cdpDir.y * (maxSize * 10.5),
                        cdpCenter.x + cdpDir.x * (maxSize * 10.5),
                        cdpCenter.y + cdpDir.y * (maxSize * 10.5));

                    // move the line by the arc value
                    cdpP1.set(
                        cdpTmpLine.p1.x - cdpTmpLine.normal.x * arcValue,
                        cdpTmpLine.p1.y - cdpTmpLine.normal.y * arcValue);
                    // Both end points are moved by arcValue against the helper line's normal, so
                    // the fold line sits half the curl width away from the midpoint.
                    cdpP2.set(
                        cdpTmpLine.p2.x - cdpTmpLine.normal.x * arcValue,
                        cdpTmpLine.p2.y - cdpTmpLine.normal.y * arcValue);

                    cdpLine2.set(cdpP1, cdpP2);

                    // clip the fold line to the page rectangle
                    cdpRect.setValuesFrom(wholePageRect());
                    // The clip rect starts from the whole page rect, grows by 2 in width and by
                    // rc's height in height, then shifts by (-1, -height/2). This lets the fold
                    // end above or below the visible page.
                    cdpRect.growBy(2.0, rc.height());
                    cdpRect.moveBy(-1.0, -rc.height() * 0.5);
                    // Clipping brings the end points close to the page, which the spine tests
                    // below rely on.
                    cdpLine2.clipToRect(cdpRect, false);

                    // find the moved boundary point
                    cdpP1 = cdpLine2.p1;
                    // cdpP1 and cdpP2 now alias cdpLine2's end points; the copies made into cdpPp1
                    // and cdpPp2 below keep the unmodified values.
                    cdpP2 = cdpLine2.p2;

                    // original points = modifiated points if not moved
                    cdpPp1.set(cdpP1.x, cdpP1.y);
                    cdpPp2.set(cdpP2.x, cdpP2.y);

                    // The fold must not pass beyond the spine. In LEFT_RIGHT_P the page lies left
                    // of the spine, in the other modes right of it. An end point on the wrong side
                    // is replaced by the line's crossing with the spine, with its y pinned to a
                    // clipping-box limit; if both end points are on the wrong side, both move onto
                    // the spine.
                    if (mode == LEFT_RIGHT_P)
                    {
                        if (cdpP2.x > fixedEdgeXPos() && cdpP1.x < fixedEdgeXPos())
                        {
                            // Linear interpolation along P1→P2 at x = spine. Example with spine
                            // 400, P1 (300, 100) and P2 (600, 700): t = 100/300, so y = 100 +
                            // 600/3 = 300.
                            cdpPpp2.set(
                            fixedEdgeXPos(),
                            cdpP1.y + (cdpP2.y - cdpP1.y) * ((fixedEdgeXPos() - cdpP1.x) / (cdpP2.x - cdpP1.x)));
                            // Only the crossing's x is kept. Whenever the crossing lies past
                            // clippingBoxBottom, the moved end point's y becomes
                            // clippingBoxBottom.
                            if (cdpPpp2.y > clippingBoxBottom)
                            {
                                cdpPp2.set(cdpPpp2.x, cdpPpp2.y);
                                cdpPp2.y = clippingBoxBottom;
                            }
                        }
                        else if (cdpP1.x > fixedEdgeXPos() && cdpP2.x < fixedEdgeXPos())
                        {
                            cdpPpp1.set(
                                fixedEdgeXPos(),
                                cdpP2.y + (cdpP1.y - cdpP2.y) * ((fixedEdgeXPos() - cdpP2.x) / (cdpP1.x - cdpP2.x)));
                            if (cdpPpp1.y < clippingBoxTop)
                            {
                                cdpPp1.set(cdpPpp1.x, cdpPpp1.y);
                                cdpPp1.y = clippingBoxTop;
                            }
                        }
                        else if (cdpP1.x > fixedEdgeXPos() && cdpP2.x > fixedEdgeXPos())
                        {
                            // The 0.001 offset keeps the two end points distinct, so the line
                            // rebuilt from them still has a direction and a normal.
                            cdpPp1.x = fixedEdgeXPos();
                            cdpPp2.x = fixedEdgeXPos() + 0.001;
                        }

                    }
                    else
                    {
                        if (cdpP1.x < fixedEdgeXPos() && cdpP2.x > fixedEdgeXPos())
                        {
                            // The same interpolation, measured from the P2 side. Example with
                            // spine 400, P1 (350, 0) and P2 (500, 600): (400-500)/(350-500) =
                            // 0.667, so y = 600 - 600·0.667 = 200, giving (400, 200).
                            cdpPpp1.set(
                                fixedEdgeXPos(),
                                cdpP2.y + (cdpP1.y - cdpP2.y) * ((fixedEdgeXPos() - cdpP2.x) / (cdpP1.x - cdpP2.x)));
                            if (cdpPpp1.y > clippingBoxBottom)
                            {
                                cdpPp1.set(cdpPpp1.x, cdpPpp1.y);
                                cdpPp1.y = clippingBoxBottom;
                            }
                        }
                        else if (cdpP2.x < fixedEdgeXPos() && cdpP1.x > fixedEdgeXPos())
                        {
                            // In this branch cdpPp1 still equals cdpP1, so this is the same
                            // interpolation measured from P1.
                            cdpPpp2.set(
                                fixedEdgeXPos(),
                                cdpPp1.y + (cdpP2.y - cdpP1.y) * ((fixedEdgeXPos() - cdpP1.x) / (cdpP2.x - cdpP1.x)));
                            if (cdpPpp2.y < clippingBoxTop)
                            {
                                cdpPp2.set(cdpPpp2.x, cdpPpp2.y);
                                cdpPp2.y = clippingBoxTop;
                            }
                        }
                        else if (cdpP1.x < fixedEdgeXPos() && cdpP2.x < fixedEdgeXPos())
                        {
                            cdpPp1.x = fixedEdgeXPos();
                            cdpPp2.x = fixedEdgeXPos() + 0.001;
                        }
                    }

                    // This becomes curlLineB, the fold line after clipping and the spine rule.
                    // curlLineA, built next, is offset from it by arcValue along its normal, the
                    // opposite way to the earlier shift away from the midpoint.
                    cdpLine2.set(cdpPp1, cdpPp2);

                    // line parallel to the fold line, moved by the arc value
                    cdpLine.setValues(
                        cdpLine2.p1.x + cdpLine2.normal.x * arcValue, cdpLine2.p1.y + cdpLine2.normal.y * arcValue,
                        cdpLine2.p2.x + cdpLine2.normal.x * arcValue, cdpLine2.p2.y + cdpLine2.normal.y * arcValue);

                    // normRadius divides arcValue by its largest value, 0.2·range. Example with
                    // range 200: A = π/2 gives 40/40 = 1, and A near 0 gives 5/40 = 0.125.
                    // Everything here is stored by reference, and dragPosition is the caller's
                    // pPos object, not the adjusted copy.
                    deformParams.dragPosition = pPos;
                    deformParams.startPosition = cdpStartPos;
                    deformParams.curlLineA = cdpLine;
                    deformParams.curlLineB = cdpLine2;
                    deformParams.curlRadius = arcValue;
                    deformParams.curlDiameter = ab;
                    deformParams.modifiedDragPosition = cdpPosition;
                    deformParams.normRadius = arcValue / ((btmp + stmp) * 0.5);
                }
	

		 // -=-=-=-=-=-=-=-= CalcCurledEdgeDistance() START; -=-=-=-=-=-=-=-=
		 
                private double calcCurledEdgeDistance( Vector2 pPos, Rect2 rc, double R, double ab, Line Qc )
                {
                    // calc the distances of the grids, and find the one that's most outer
                    double minDist = rc.width() * 10.0;

                    // Returns the signed distance from pPos to the nearest segment of the page's
                    // outer edge after bending. It walks down the outer grid column, bends each
                    // point with the same three-zone rule as generateCurledPageGridVertices
                    // (without z), and compares pPos with each segment between consecutive rows.
                    // If no segment exists, as with fewer than two rows, width·10 comes back.
                    int idx = (mode == LEFT_RIGHT_P) ? 0 : columns - 1;

                    // curlX is 0 for the first column or rc.width for the last. curlY is the row
                    // spacing; for example, height 600 with 7 rows gives 100.
                    double curlX = (idx / (columns - 1.0)) * rc.width();
                    double curlY = (1.0 / (rows - 1.0)) * rc.height();

                    // The sine argument dist·π/ab runs from 0 to π across the width of the curl.
                    double curlKfak = 1.0 / ab * pi;

                    ccedPrevPos.set(0,0);
                    ccedPos.set(0,0);
                    for( int y=0;y<rows;y++ )
                    {
                        // Flat position of the outer grid point in this row.
                        ccedPos.set(curlX + rc.topLeft().x, curlY * y + rc.topLeft().y);

                        // get distance between cylinder and the new Point
                        double dist = Qc.signedDistanceToPoint(ccedPos);

                        // get the point on the cylinder from the surface point
                        Qc.pointPerpendicularToPointInto( ccedFoot, ccedPos );

                        // Get the lenght and direction between surface point and Cylinder
                        ccedDelta.set(ccedFoot.x-ccedPos.x, ccedFoot.y-ccedPos.y);


                        // Points on the negative side of the fold stay flat.
                        if( dist < 0.0 )
                        {
                            // point is not curled, keep its position
                        }
			else if( dist < ab )
			{
                            // inside of cylinder
                            ccedDlt.set(ccedDelta.x / dist, ccedDelta.y / dist);
                            // Inside the curl, the point is pulled back from its foot on the fold
                            // line by a half-sine lift. ccedDlt is the unit vector from the point
                            // to its foot. Example with ab 80, R 40, dist 40: sin(π/2)·40·0.63 =
                            // 25.2 units.
                            double lift = Math.sin(dist * curlKfak) * R * 0.63;

                            ccedPos.set(
                                ccedFoot.x - (ccedDlt.x * lift),
                                ccedFoot.y - (ccedDlt.y * lift));
                        }
                        else
                        {
                            // if we are past the cylinder, calculate distance from the cylinder
                            ccedDlt.set(ccedDelta.x / dist, ccedDelta.y / dist);
                            // Past the curl, the point is mirrored over the fold and lies dist -
                            // ab beyond the foot; for example, dist 100 and ab 80 put it 20 units
                            // past the fold line.
                            ccedPos.set(
                              ccedFoot.x + ccedDlt.x * (dist - ab),
                              ccedFoot.y + ccedDlt.y * (dist - ab));
                        }

                        // A segment needs two points, so the first row only seeds ccedPrevPos.
                        if( y > 0 )
                        {
                            // we have a previous point:
                            ccedL.set(ccedPrevPos, ccedPos);
                            // The nearest segment wins by absolute distance, but its sign is kept;
                            // render takes Math.abs of the result before using it.
                            double newMinDist = ccedL.signedDistanceToPoint(pPos);

                            // if intersection is nearer, we take that
                            if( Math.abs(newMinDist) < Math.abs(minDist) )
                                minDist = newMinDist;
                        }

                        ccedPrevPos.set(ccedPos.x, ccedPos.y);
                    }

                    return minDist;
                }
		
		 // -=-=-=-=-=-=-=-= CalcCurledEdgeDistance() END -=-=-=-=-=-=-=-=
		 
                // addition (ADDON_SHADOW_ABOVE_PAGE) START
                // shadow strip around the outline of the curled page grid

                private void generateShadowAbovePage(double radius)
                {
                    // Builds a ring of vertex pairs around the bent grid's outline. The walk goes
                    // along the top row left to right, down the right column, along the bottom row
                    // right to left and up the left column. Each border vertex gets an inner
                    // vertex at its own position and an outer vertex pushed outward in the page
                    // plane, 2·(2·columns + 2·rows) vertices in all, the capacity given to
                    // PageCurlShadow. It reads positions from generateCurledPageGridVertices, so
                    // it must run after that method.
                    double shadowScale = 0.125 * radius;
                    sapDelta.set(0.0, 0.0, 0.0);
                    sapPosHelper.set(0.0, 0.0, 0.0);
                    int v = 0;
                    double shadowWidth = 0.0;

                    // top edge
                    for (int x = 0; x < columns; x++)
                    {
                        pageCurlShadowRenderer.updateShadowAbove(v, deformedPageRenderer.getDestinationPos(x), sapColor1);
                        // The outward direction runs from the vertex one row inward (index columns
                        // + x) to the border vertex. Its z is zeroed so the push stays in the page
                        // plane.
                        sapDelta.set(
                            deformedPageRenderer.getDestinationPos(x).x - deformedPageRenderer.getDestinationPos(columns + x).x,
                            deformedPageRenderer.getDestinationPos(x).y - deformedPageRenderer.getDestinationPos(columns + x).y,
                            0.0);
                        sapDelta.normalize();
                        // The outer offset grows with the vertex height: (max(z/radius, 0) +
                        // 0.01)·radius/8. Example with radius 40: a vertex at z 40 gets 5.05, and
                        // a flat vertex at z -40 gets 0.05.
                        shadowWidth = (Math.max(deformedPageRenderer.getDestinationPos(x).z / radius, 0.0) + 0.01) * shadowScale;
                        sapPosHelper.set(
                            deformedPageRenderer.getDestinationPos(x).x,
                            deformedPageRenderer.getDestinationPos(x).y,
                            deformedPageRenderer.getDestinationPos(x).z);
                        // Adds shadowWidth times the unit direction to a copy of the border
                        // vertex's position.
                        sapPosHelper.addPointAndMul(sapDelta, shadowWidth);
                        pageCurlShadowRenderer.updateShadowAbove(v + 1, sapPosHelper, sapColor2);
                        v += 2;
                    }

                    // The top-right corner's outer vertex, the last one written, is moved along
                    // the diagonal coming from the grid vertex one row down and one column left.
                    // It uses 1.2 times the width from the loop's last step.
                    int corner = v - 1;
                    sapDelta.set(
                        deformedPageRenderer.getDestinationPos(columns - 1).x - deformedPageRenderer.getDestinationPos(columns + columns - 2).x,
                        deformedPageRenderer.getDestinationPos(columns - 1).y - deformedPageRenderer.getDestinationPos(columns + columns - 2).y,
                        0.0);
                    sapDelta.normalize();
                    sapPosHelper.set(
                        deformedPageRenderer.getDestinationPos(columns - 1).x,
                        deformedPageRenderer.getDestinationPos(columns - 1).y,
                        deformedPageRenderer.getDestinationPos(columns - 1).z);
                    sapPosHelper.addPointAndMul(sapDelta, shadowWidth * 1.2);
                    // Only the corner vertex's position changes; it keeps the colour written in
                    // the loop.
                    pageCurlShadowRenderer.updateShadowAbovePosition(corner, sapPosHelper);

                    // right edge
                    for (int y = 0; y < rows; y++)
                    {
                        // idx is the vertex in column columns-1 of row y, and innerIdx is its left
                        // neighbour.
                        int idx = y * columns + columns - 1;
                        int innerIdx = y * columns + columns - 2;
                        pageCurlShadowRenderer.updateShadowAbove(v, deformedPageRenderer.getDestinationPos(idx), sapColor3);
                        sapDelta.set(
                            deformedPageRenderer.getDestinationPos(idx).x - deformedPageRenderer.getDestinationPos(innerIdx).x,
                            deformedPageRenderer.getDestinationPos(idx).y - deformedPageRenderer.getDestinationPos(innerIdx).y,
                            0.0);
                        sapDelta.normalize();
                        shadowWidth = (Math.max(deformedPageRenderer.getDestinationPos(idx).z / radius, 0.0) + 0.01) * shadowScale;
                        sapPosHelper.set(
                            deformedPageRenderer.getDestinationPos(idx).x,
                            deformedPageRenderer.getDestinationPos(idx).y,
                            deformedPageRenderer.getDestinationPos(idx).z);
                        sapPosHelper.addPointAndMul(sapDelta, shadowWidth);
                        pageCurlShadowRenderer.updateShadowAbove(v + 1, sapPosHelper, sapColor4);
                        v += 2;
                    }

                    corner = v - 1;
                    // The bottom-right corner and its inner diagonal neighbour at row rows-2,
                    // column columns-2.
                    int cornerIdx = (rows - 1) * columns + columns - 1;
                    int cornerInnerIdx = (rows - 2) * columns + columns - 2;
                    sapDelta.set(
                        deformedPageRenderer.getDestinationPos(cornerIdx).x - deformedPageRenderer.getDestinationPos(cornerInnerIdx).x,
                        deformedPageRenderer.getDestinationPos(cornerIdx).y - deformedPageRenderer.getDestinationPos(cornerInnerIdx).y,
                        0.0);
                    sapDelta.normalize();
                    sapPosHelper.set(
                        deformedPageRenderer.getDestinationPos(cornerIdx).x,
                        deformedPageRenderer.getDestinationPos(cornerIdx).y,
                        deformedPageRenderer.getDestinationPos(cornerIdx).z);
                    sapPosHelper.addPointAndMul(sapDelta, shadowWidth * 1.2);
                    pageCurlShadowRenderer.updateShadowAbovePosition(corner, sapPosHelper);

                    // bottom edge
                    for (int x = 0; x < columns; x++)
                    {
                        // Columns run right to left here so the ring stays continuous; innerIdx is
                        // the vertex one row up.
                        int col = columns - 1 - x;
                        int idx = columns * (rows - 1) + col;
                        int innerIdx = (rows - 1) * columns + col - columns;
                        pageCurlShadowRenderer.updateShadowAbove(v, deformedPageRenderer.getDestinationPos(idx), sapColor5);
                        sapDelta.set(
                            deformedPageRenderer.getDestinationPos(idx).x - deformedPageRenderer.getDestinationPos(innerIdx).x,
                            deformedPageRenderer.getDestinationPos(idx).y - deformedPageRenderer.getDestinationPos(innerIdx).y,
                            0.0);
                        sapDelta.normalize();
                        shadowWidth = (Math.max(deformedPageRenderer.getDestinationPos(idx).z / radius, 0.0) + 0.01) * shadowScale;
                        sapPosHelper.set(
                            deformedPageRenderer.getDestinationPos(idx).x,
                            deformedPageRenderer.getDestinationPos(idx).y,
                            deformedPageRenderer.getDestinationPos(idx).z);
                        sapPosHelper.addPointAndMul(sapDelta, shadowWidth);
                        pageCurlShadowRenderer.updateShadowAbove(v + 1, sapPosHelper, sapColor6);
                        v += 2;
                    }

                    // The bottom-left corner, moved along the diagonal from row rows-2, column 1.
                    // v-1 is the outer vertex just written for column 0.
                    cornerIdx = (rows - 1) * columns;
                    cornerInnerIdx = (rows - 2) * columns + 1;
                    sapDelta.set(
                        deformedPageRenderer.getDestinationPos(cornerIdx).x - deformedPageRenderer.getDestinationPos(cornerInnerIdx).x,
                        deformedPageRenderer.getDestinationPos(cornerIdx).y - deformedPageRenderer.getDestinationPos(cornerInnerIdx).y,
                        0.0);
                    sapDelta.normalize();
                    sapPosHelper.set(
                        deformedPageRenderer.getDestinationPos(cornerIdx).x,
                        deformedPageRenderer.getDestinationPos(cornerIdx).y,
                        deformedPageRenderer.getDestinationPos(cornerIdx).z);
                    sapPosHelper.addPointAndMul(sapDelta, shadowWidth * 1.2);
                    pageCurlShadowRenderer.updateShadowAbovePosition(v - 1, sapPosHelper);

                    // left edge
                    for (int y = 0; y < rows; y++)
                    {
                        // Rows run bottom to top, and the inner neighbour is idx+1 in the next
                        // column.
                        int row = rows - 1 - y;
                        int idx = columns * row;
                        pageCurlShadowRenderer.updateShadowAbove(v, deformedPageRenderer.getDestinationPos(idx), sapColor7);
                        sapDelta.set(
                            deformedPageRenderer.getDestinationPos(idx).x - deformedPageRenderer.getDestinationPos(idx + 1).x,
                            deformedPageRenderer.getDestinationPos(idx).y - deformedPageRenderer.getDestinationPos(idx + 1).y,
                            0.0);
                        sapDelta.normalize();
                        shadowWidth = (Math.max(deformedPageRenderer.getDestinationPos(idx).z / radius, 0.0) + 0.01) * shadowScale;
                        sapPosHelper.set(
                            deformedPageRenderer.getDestinationPos(idx).x,
                            deformedPageRenderer.getDestinationPos(idx).y,
                            deformedPageRenderer.getDestinationPos(idx).z);
                        sapPosHelper.addPointAndMul(sapDelta, shadowWidth);
                        pageCurlShadowRenderer.updateShadowAbove(v + 1, sapPosHelper, sapColor8);
                        v += 2;
                    }

                    // v now points at the final outer vertex, the top-left corner reached at the
                    // end of the left-edge walk.
                    v--;
                    sapDelta.set(
                        deformedPageRenderer.getDestinationPos(0).x - deformedPageRenderer.getDestinationPos(columns + 1).x,
                        deformedPageRenderer.getDestinationPos(0).y - deformedPageRenderer.getDestinationPos(columns + 1).y,
                        0.0);
                    sapDelta.normalize();
                    sapPosHelper.set(
                        deformedPageRenderer.getDestinationPos(0).x,
                        deformedPageRenderer.getDestinationPos(0).y,
                        deformedPageRenderer.getDestinationPos(0).z);
                    double cornerWidth = shadowWidth * 1.2;
                    sapPosHelper.addPointAndMul(sapDelta, cornerWidth);
                    pageCurlShadowRenderer.updateShadowAbovePosition(v, sapPosHelper);

                    // close the strip at the first corner
                    sapDelta.set(
                        deformedPageRenderer.getDestinationPos(0).x - deformedPageRenderer.getDestinationPos(columns + 1).x,
                        deformedPageRenderer.getDestinationPos(0).y - deformedPageRenderer.getDestinationPos(columns + 1).y,
                        0.0);
                    sapDelta.normalize();
                    sapPosHelper.set(
                        deformedPageRenderer.getDestinationPos(0).x,
                        deformedPageRenderer.getDestinationPos(0).y,
                        deformedPageRenderer.getDestinationPos(0).z);
                    sapPosHelper.addPointAndMul(sapDelta, cornerWidth);
                    // Vertex 1 is the top-left outer vertex from the very first pair. Giving it
                    // the same corner position makes the ring start and end at one point.
                    pageCurlShadowRenderer.updateShadowAbovePosition(1, sapPosHelper);
                }
                // addition (ADDON_SHADOW_ABOVE_PAGE) END

                // addition (ADDON_SHADOW_BELOW_PAGE) START
                private void generateShadowBelowPage(Line ls1, Line ls2, double radius, Rect2 clipRect)
                {
                    // construct full shadow rect
                    sbpRc.setValuesFrom(rightRect);
                    // Builds a band between the two curl lines. The lines are extended to the top
                    // and bottom of a rect derived from rightRect (moved left by one width, grown
                    // by two widths), and the quad between them is clipped to clipRect and
                    // uploaded as triangles. Its colour fades from transparent on the first line
                    // to alpha on the second.
                    sbpRc.moveBy(-rightRect.size.x, 0.0);
                    sbpRc.growBy(rightRect.size.x * 2.0, 0.0);
                    // take 4 points for the shadow rect from the two lines
                    double interpol = (sbpRc.origin.y - ls1.p1.y) / ls1.direction.y;
                    // A is where ls1 reaches the rect's top y, and interpol is the parameter along
                    // ls1's direction from p1 to that y. Example with p1 (300, 50), direction
                    // (0.6, 0.8) and top 0: interpol = -62.5, so A = (262.5, 0).
                    sbpPtA.set(
                        (ls1.p1.x + ls1.direction.x * interpol),
                        (ls1.p1.y + ls1.direction.y * interpol));
                    // B uses p2 and the rect's bottom y, origin.y + size.y; C and D repeat this
                    // for ls2.
                    interpol = ((sbpRc.origin.y + sbpRc.size.y) - ls1.p2.y) / ls1.direction.y;
                    sbpPtB.set(
                        (ls1.p2.x + ls1.direction.x * interpol),
                        (ls1.p2.y + ls1.direction.y * interpol)
                        );
                    interpol = (sbpRc.origin.y - ls2.p1.y) / ls2.direction.y;
                    sbpPtC.set(
                        (ls2.p1.x + ls2.direction.x * interpol),
                        (ls2.p1.y + ls2.direction.y * interpol));
                    interpol = ((sbpRc.origin.y + sbpRc.size.y) - ls2.p2.y) / ls2.direction.y;
                    sbpPtD.set(
                        (ls2.p2.x + ls2.direction.x * interpol),
                        (ls2.p2.y + ls2.direction.y * interpol));

                    // construct shadow alpha/brightness
                    // we use 8.0 as limit of px where shadow is thinner then full
                    double difX = sbpPtA.x - sbpPtC.x;
                    // Width of the band at the top edge, from A to C. Below 8 units the alpha
                    // scales down linearly; for example, 4 units gives 0.5, so a narrow band stays
                    // faint.
                    double difY = sbpPtA.y - sbpPtC.y;
                    double d = Math.sqrt(difX * difX + difY * difY);
                    double alpha;

                    if (d < 8.0)
                    {
                        alpha = d / 8.0;
                    }
                    else
                    {
                        alpha = 1.0;
                    }

                    // construct shadow
                    double z = -radius + (-10.0);
                    // All four corners sit at z = -radius - 10, ten units beyond the -R depth of
                    // the uncurled grid vertices. A and B on ls1 are fully transparent, while C
                    // and D on ls2 carry the alpha.
                    sbpVtxA.position.set(sbpPtA.x, sbpPtA.y, z);
                    sbpVtxA.color.set(0.0, 0.0, 0.0, 0.0);
                    sbpVtxB.position.set(sbpPtB.x, sbpPtB.y, z);
                    sbpVtxB.color.set(0.0, 0.0, 0.0, 0.0);
                    sbpVtxC.position.set(sbpPtC.x, sbpPtC.y, z);
                    sbpVtxC.color.set(0.0, 0.0, 0.0, alpha);
                    sbpVtxD.position.set(sbpPtD.x, sbpPtD.y, z);
                    sbpVtxD.color.set(0.0, 0.0, 0.0, alpha);

                    // Both buffers are cleared on every call, so leftover vertices from the
                    // previous frame never reach the upload.
                    for (int i = 0; i < 128; i++)
                    {
                        sbpPolyVtx0[i].position.set(.0, .0, .0);
                        sbpPolyVtx0[i].color.set(0.0, 0.0, 0.0, 0.0);
                    }
                    for (int i = 0; i < 128; i++)
                    {
                        sbpPolyVtx1[i].position.set(.0, .0, .0);
                        sbpPolyVtx1[i].color.set(0.0, 0.0, 0.0, 0.0);
                    }

                    // Triangles A-B-C and B-C-D are stored as six vertices, and pc counts
                    // triangles, starting at 2.
                    sbpPolyVtx0[0].setFrom(sbpVtxA);
                    sbpPolyVtx0[1].setFrom(sbpVtxB);
                    sbpPolyVtx0[2].setFrom(sbpVtxC);
                    sbpPolyVtx0[3].setFrom(sbpVtxB);
                    sbpPolyVtx0[4].setFrom(sbpVtxC);
                    sbpPolyVtx0[5].setFrom(sbpVtxD);

                    sbpClipRectRightEdge.clipRect = clipRect;
                    sbpClipRectBottomEdge.clipRect = clipRect;
                    sbpClipLeftEdge.clipRect = clipRect;
                    sbpClipTopEdge.clipRect = clipRect;

                    // clip right edge
                    int pc = 2;
                    // The four clip passes alternate buffers 0→1, 1→0, 0→1, 1→0, and each returns
                    // the new triangle count. The final result therefore lies in sbpPolyVtx0,
                    // which the upload loop reads; adding or removing a pass would leave the
                    // result in the other buffer.
                    pc = ModelBase.clipPolygon(sbpSvTempA, sbpSvTempB, sbpSvTempC, sbpClipRectRightEdge, sbpPolyVtx0, pc, sbpPolyVtx1);
                    // clip bottom edge
                    pc = ModelBase.clipPolygon(sbpSvTempA, sbpSvTempB, sbpSvTempC, sbpClipRectBottomEdge, sbpPolyVtx1, pc, sbpPolyVtx0);
                    // clip left edge
                    pc = ModelBase.clipPolygon(sbpSvTempA, sbpSvTempB, sbpSvTempC, sbpClipLeftEdge, sbpPolyVtx0, pc, sbpPolyVtx1);
                    // clip top edge
                    pc = ModelBase.clipPolygon(sbpSvTempA, sbpSvTempB, sbpSvTempC, sbpClipTopEdge, sbpPolyVtx1, pc, sbpPolyVtx0);

                    // Triangle i uses slots 3i..3i+2, both in the source buffer and in the shadow
                    // renderer.
                    for (int i = 0; i < pc; i++) // now for all triangles
                    {
                        // apply all vertices
                        pageCurlShadowRenderer.updateShadowBelow(i * 3, sbpPolyVtx0[i * 3]);
                        pageCurlShadowRenderer.updateShadowBelow(i * 3 + 1, sbpPolyVtx0[i * 3 + 1]);
                        pageCurlShadowRenderer.updateShadowBelow(i * 3 + 2, sbpPolyVtx0[i * 3 + 2]);
                    }

                    // Number of vertices the shadow below is drawn with, three per clipped
                    // triangle.
                    pageCurlShadowRenderer._shadowBelowPoints = pc * 3;
                }
                // addition (ADDON_SHADOW_BELOW_PAGE) END

                private int isPolygonBackface(int P0, int P1, int P2)
                {
                    // z component of (P1 - P0) × (P2 - P0), using the deformed x and y positions.
                    // Example P0 (0,0), P1 (1,0), P2 (0,1): 1·1 - 0·0 = 1, so 1 is returned.
                    // Reversed or degenerate triangles, with a cross product ≤ 0, give 0. The
                    // result indexes cpgaaLineWidths.
                    double DLz = (
                        (deformedPageRenderer.getDestinationPosX(P1) - deformedPageRenderer.getDestinationPosX(P0)) *
                        (deformedPageRenderer.getDestinationPosY(P2) - deformedPageRenderer.getDestinationPosY(P0))
                        -
                        (deformedPageRenderer.getDestinationPosY(P1) - deformedPageRenderer.getDestinationPosY(P0)) *
                        (deformedPageRenderer.getDestinationPosX(P2) - deformedPageRenderer.getDestinationPosX(P0))
                        );

                    return (DLz > 0.0)?(int)1:(int)0;
                }

                /// <summary>
                /// Shuts down the renderers and optionally frees the textures.
                /// </summary>
                /// <param name="freeTextures">If set to <c>true</c> free textures.</param>
                public final void shutdown(GL gl, boolean freeTextures)
                {
                    // Each helper is shut down with the GL context and then nulled. A second
                    // shutdown therefore skips it, and render returns early once
                    // deformedPageRenderer is null. Textures are freed only when requested, but
                    // the array reference is dropped either way.
                    if (deformedPageRenderer != null)
                    {
                        deformedPageRenderer.shutdown(gl);
                        deformedPageRenderer = null;
                    }

                    if (pageCurlShadowRenderer != null)
                    {
                        pageCurlShadowRenderer.shutdown(gl);
                        pageCurlShadowRenderer = null;
                    }

                    if (debugLines != null)
                    {
                        debugLines.shutdown(gl);
                        debugLines = null;
                    }

                    if (pageTexture != null)
                    {
                        if (freeTextures)
                        {
                            for (TextureImage2 t : pageTexture)
                            {
                                if (t != null)
                                    t.free(gl);
                            }
                        }

                        pageTexture = null;
                    }

                    pageModels = null;
                }

                /**
                 * Allocates every scratch object, buffer and helper renderer once, sized from the
                 * configured grid, so the per-frame methods reuse them. mode starts at -1, so
                 * render draws nothing before beginCurl. The page rects must still be supplied
                 * before beginCurl, and a positive range before the first render.
                 */
                public PageCurlRenderer(int newCurrentOrientation, ApplicationConfig config, ImageCache cache)
                {
                    currentOrientation = newCurrentOrientation;
                    wholePageRect = new Rect2(new Vector2(0.0,0.0),new Vector2(0.0,0.0));
                    pageTexture = new TextureImage2[maxPageType];
                    deformParams = new CurlState();
                    zeroRect = new Rect2(new Vector2(0.0,0.0),new Vector2(0.0,0.0));
                    renderAdvance = new Vector2(0.0,0.0);
                    cdpRect = new Rect2(new Vector2(0.0,0.0),new Vector2(0.0,0.0));
                    cdpHelp = new Vector2(0.0,0.0);
                    cdpStartPos = new Vector2(0.0,0.0);
                    cdpPosition = new Vector2(0.0,0.0);
                    cdpAddPosVal = new Vector2(0.0,0.0);
                    cdpPsDir = new Vector2(0.0,0.0);
                    cdpDir = new Vector2(0.0,0.0);
                    cdpCenter = new Vector2(0.0,0.0);
                    cdpP1 = new Vector2(0.0,0.0);
                    cdpP2 = new Vector2(0.0,0.0);
                    cdpPp1 = new Vector2(0.0,0.0);
                    cdpPp2 = new Vector2(0.0,0.0);
                    cdpPpp1 = new Vector2(0.0,0.0);
                    cdpPpp2 = new Vector2(0.0,0.0);
                    cdpConnectingLine = new Line();
                    cdpTmpLine = new Line();
                    cdpLine = new Line();
                    cdpLine2 = new Line();
                    ccedPrevPos = new Vector2(0.0,0.0);
                    ccedPos = new Vector2(0.0,0.0);
                    ccedFoot = new Vector2(0.0,0.0);
                    ccedDelta = new Vector2(0.0,0.0);
                    ccedDlt = new Vector2(0.0,0.0);
                    ccedL = new Line();
                    cpgvTexcoord = new Vector2(0.0,0.0);
                    cpgvPos = new Vector2(0.0,0.0);
                    cpgvFoot = new Vector2(0.0,0.0);
                    cpgvDelta = new Vector2(0.0,0.0);
                    cpgvDlt = new Vector2(0.0,0.0);
                    cpgvPosition = new Vector3(0.0,0.0,0.0);
                    tcpgIdx = new int[4];
                    tcpgEdgeIdx= new int[5];
                    cpgaaLineWidths = new double[2];
                    cpgaaVtxAP = new Vector2(0.0,0.0);
                    cpgaaVtxBP = new Vector2(0.0,0.0);
                    cpgaaVtxAbLine = new Line();
                    cpgaaVtxAbNormal2 = new Vector2(0.0,0.0);
                    cpgaaVtxAbNormal3 = new Vector3(0.0,0.0,0.0);
                    cpgaaVtxA2 = new VertexAttributes();
                    cpgaaVtxB2 = new VertexAttributes();
                    sapDelta = new Vector3(0.0,0.0,0.0);
                    sapPosHelper = new Vector3(0.0,0.0,0.0);
                    sapColor1 = new Color(0.0, 0.0, 0.0, 0.5);
                    sapColor2 = new Color(0.0, 0.0, 0.0, 0.0);
                    sapColor3 = new Color(0.0, 0.0, 0.0, 0.5);
                    sapColor4 = new Color(0.0, 0.0, 0.0, 0.0);
                    sapColor5 = new Color(0.0, 0.0, 0.0, 0.5);
                    sapColor6 = new Color(0.0, 0.0, 0.0, 0.0);
                    sapColor7 = new Color(0.0, 0.0, 0.0, 0.5);
                    sapColor8 = new Color(0.0, 0.0, 0.0, 0.0);
                    sbpRc = new Rect2(new Vector2(0.0,0.0),new Vector2(0.0,0.0));
                    sbpPtA = new Vector2(0.0,0.0);
                    sbpPtB = new Vector2(0.0,0.0);
                    sbpPtC = new Vector2(0.0,0.0);
                    sbpPtD = new Vector2(0.0,0.0);
                    sbpClipRectRightEdge = new ClipRightBound();
                    sbpClipRectBottomEdge = new ClipRectOperator();
                    sbpClipLeftEdge = new ClipLeftBound();
                    sbpClipTopEdge = new ClipTopBound();
                    sbpVtxA = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpVtxB = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpVtxC = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpVtxD = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpSvTempA = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpSvTempB = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpSvTempC = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    sbpPolyVtx0 = new PositionColor[4*32];
                    sbpPolyVtx1 = new PositionColor[4*32];
                    for (int i = 0; i < 128; i++)
                    {
                        sbpPolyVtx0[i] = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                        sbpPolyVtx1[i] = new PositionColor(new Vector3(0.0,0.0,0.0),new Color(0.0, 0.0, 0.0, 0.0));
                    }
                
                    mode = -1;
                    allowedDragDir = new Vector2[4];
                    pageModels = new PageModel[maxPageType];
                    imageCache = cache;
                    // rows and columns count grid vertices, not cells. The loops divide by rows-1
                    // and columns-1, so each must be at least 2. Changing them later through the
                    // setters does not resize anything allocated here.
                    rows = ApplicationConfig.pageCurlGridSize().pointY;
                    columns = ApplicationConfig.pageCurlGridSize().pointX;
                    deformedPageGridMaxPolygonCount = 0;
                    deformedPageGridMaxEdgeCount = 0;
                    enableEdgeAntialias = false;
                    edgeAntialiasLineWidth = 1.0;
                    followSpeed = 1.0;
                    innerEdgeShadow = config.pageInnerEdgeShadow;
                    innerEdgeShadowWidth = config.pageInnerEdgeShadowWidth;
                    // About 0.8726 with the shortened π. That is the cosine of roughly 29.2°, the
                    // largest angle by which calcDeformParams lets the drag deviate from
                    // allowedDragDir.
                    minAngleCos = pi * (1/ 3.6);

                    // Twice the vertex count, enough for the 2·(rows-1)·(columns-1) triangles a
                    // triangulation writes; a 10×10 grid gives 200 slots for 162 triangles.
                    deformedPageGridMaxPolygonCount = (columns * rows) << 1;
                    deformedPageGridMaxEdgeCount = CalcMaxGridEdges(columns, rows);

                    // Capacities are rows·columns·6 indices and (columns+1)·(rows+1) vertices,
                    // both above what the grid uses. enableEdgeAntialias was set to false just
                    // above, so the antialias vertex capacity passed here is 0.
                    deformedPageRenderer = new DeformedPageRenderer(
                        (rows * columns * 3) << 1, // number of vertice indices
                        (columns + 1) * (rows + 1), // number of vetices along rows and columns
                        !enableEdgeAntialias ? 0 : (columns + 1) * (rows + 1) * 3);

                    deformedPolygons = new MeshIndexData[deformedPageGridMaxPolygonCount];
                    for (int i = 0; i < deformedPageGridMaxPolygonCount; i++)
                    {
                        deformedPolygons[i] = new MeshIndexData();
                    }
                    deformedEdges = new PolygonMesh[deformedPageGridMaxEdgeCount];
                    for (int i = 0; i < deformedPageGridMaxEdgeCount; i++)
                    {
                        deformedEdges[i] = new PolygonMesh();
                    }

                    // 2·(2·columns + 2·rows) ring vertices for the shadow above, matching
                    // generateShadowAbovePage, and 128 vertices for the shadow below, matching the
                    // clip buffers.
                    pageCurlShadowRenderer = new PageCurlShadow(2 * (2*columns+2*rows), 128);

                    debugLines = new CurlDebugLinesRenderer();

                    startPos = new Vector2(0.0,0.0);
                    startPosPortraitLeftToRight = new Vector2(0.0,0.0);
                    currentPos = new Vector2(0.0,0.0);
                    prevCurrentPos = new Vector2(0.0,0.0);
                    targetPos = new Vector2(0.0,0.0);
                    frame = 0;
                    // 10 matches neither triangulation code, 11 or 12, so the first render always
                    // builds the triangle list.
                    lastTriangulateDir = 10;

                    // These are unit vectors because calcDeformParams reads their dot product with
                    // another unit vector as a cosine; each index equals its mode constant.
                    allowedDragDir[0] = new Vector2(-1.0, 0.000000);		// RL Normal Dragdirection
                    allowedDragDir[1] = new Vector2(-1.0, 0.000000);		// RL Portrait Dragdirection
                    allowedDragDir[2] = new Vector2(-1.0, 0.000000);
                    allowedDragDir[3] = new Vector2(1.0, 0.000000);		// LR Portrait Dragdirection
                }

                /// <summary>
                /// Begins the page curl
                /// </summary>
                /// <param name="_startPos">_start position.</param>
                /// <param name="_mode">_mode.</param>
                /// <param name="pageDistance">page distance.</param>
                /// <param name="_rightPageModel">_right page model.</param>
                /// <param name="_leftPageModel">_left page model.</param>
                public final void beginCurl(Vector2 _startPos, int _mode, int pageDistance, PageModel _rightPageModel, PageModel _leftPageModel)
                {
                    // set page models to render
                    pageModels[0] = _rightPageModel;
                    // Stores the page models. For a valid mode it also resets the turn flags and
                    // places the start and current positions for that mode, and targetPos starts
                    // at the raw touch point. A mode of -1 keeps only the new models and page
                    // distance and leaves the rest of the state, including mode, unchanged. The
                    // page rects must be set first, since their edges are read here.
                    pageModels[1] = _leftPageModel;
                    this.pageDistance = pageDistance;

                    if (_mode == -1)
                    {
                        return;
                    }

                    mode = _mode;

                    startPos.set(_startPos.x, _startPos.y);
                    startPosPortraitLeftToRight.set(_startPos.x, _startPos.y);

                    // A new curl starts with no update, no release and no turn recorded.
                    wasPageTurned = false;
                    gotUpdate = false;
                    gotEndCurl = false;

                    double midpointMove = 0.0;
                    // Half the current page's height, compared with the raw start y. Example with
                    // height 600: y 400 gives -5, and y 100 gives +5.
                    double middleY = (currentPageRect().height() * 0.5);

                    if (_startPos.y > middleY)
                    {
                        midpointMove = -5.0;
                    }
                    else
                    {
                        midpointMove = 5.0;
                    }

                    // Each case puts startPos on the outer edge of the page being curled and
                    // currentPos a little away from it.
                    switch (mode)
                    {
                        case RIGHT_LEFT:		   // RL Normal Dragdirection
                            {
                                // start at the right edge, 5 pixels moved towards the middle
                                startPos.x = rightRect.right();
                                // The start x snaps to the right page's right edge, while y keeps
                                // the touch position.
                                startPosPortraitLeftToRight.x = startPos.x;
                                currentPos.set(startPos.x - 5.0, startPos.y + midpointMove);

                                break;
                            }

                        case RIGHT_LEFT_P:	// RL Portrait Dragdirection
                            {
                                // The portrait right-to-left curl starts with currentPos half a
                                // page width left of rightRect. endCurl measures from rightRect's
                                // left edge through startPosPortraitLeftToRight.
                                startPos.x = rightRect.right();
                                startPosPortraitLeftToRight.x = rightRect.left();
                                currentPos.set(startPos.x, startPos.y);
                                currentPos.x = rightRect.left() - (rightRect.width() * 0.5);

                                break;
                            }

                        case LEFT_RIGHT:
                            {
                                // Same placement as RIGHT_LEFT.
                                startPos.x = rightRect.right();

                                startPosPortraitLeftToRight.x = startPos.x;
                                currentPos.set(startPos.x - 5.0, startPos.y+midpointMove);

                                break;
                            }
                        case LEFT_RIGHT_P:
                            {
                                // Mirrored: the start is at leftRect's left edge, and currentPos
                                // is 5 units inward to the right.
                                startPos.x = leftRect.left();
                                startPosPortraitLeftToRight.x = startPos.x;
                                currentPos.set(startPos.x + 5.0, startPos.y+midpointMove);

                                break;
                            }
                    }

                    // targetPos is the raw touch point, not the snapped start, so the first frames
                    // ease currentPos toward where the finger actually is.
                    targetPos.set(_startPos.x, _startPos.y);
                    prevCurrentPos.set(currentPos.x, currentPos.y);
                }

        /// <summary>
        /// Update curl to new position
        /// </summary>
        /// <param name="_newPos">_new position.</param>
        public final void update(Vector2 _newPos)
                {
                    // After endCurl the release target is fixed, and later drag updates are
                    // ignored.
                    if (gotEndCurl)
                        return;

                    targetPos.set(_newPos.x, _newPos.y);
                    // endCurl completes a turn only when at least one update has arrived since
                    // beginCurl.
                    gotUpdate = true;
                }

        /// <summary>
        /// Finish flip animation
        /// </summary>
        /// <param name="_wasFinished">_was finished.</param>
        public final void endCurl(boolean _wasFinished)
                {
                    // we've already got the end curl,... keep going.
                    if (gotEndCurl)
                        return;

                    // Decides from the last drag x whether the page turns, then sets targetPos to
                    // where the chosen animation comes to rest. render eases toward that point,
                    // and isCurlFinished reports arrival. Runs once per curl: the first call sets
                    // gotEndCurl, and later calls return at once.
                    double CurrentX = targetPos.x;
                    double StartX = startPos.x;

                    if (mode == RIGHT_LEFT_P) StartX = startPosPortraitLeftToRight.x;

                    // Horizontal distance |CurrentX - StartX|, written as the square root of the
                    // square.
                    double Distance = Math.sqrt((CurrentX - StartX) * (CurrentX - StartX));
                    double HalfPageWidth = wholePageRect().width() * 0.5;
                    // Example for RIGHT_LEFT with a rightRect width of 400: half the width is 200,
                    // so a start at 800 and a last drag at 550 give 250 > 200, and the page turns.
                    boolean PAGEFLIP = (Distance > HalfPageWidth) ? true : false;
                    Rect2 currentPageRect = currentPageRect();

                    // The threshold changes only when orientation is 0 and the mode is
                    // RIGHT_LEFT_P. A page taller than it is wide then turns beyond a quarter of
                    // the half width (300 wide gives 37.5). A page at least as wide as it is tall
                    // turns when the distance is below the half width.
                    if (currentPageRect.size.x < currentPageRect.size.y)
                    {
                        if (currentOrientation == 0 && mode == RIGHT_LEFT_P)
                        {
                            PAGEFLIP = (Distance > HalfPageWidth / 4.0) ? true : false;
                        }
                    }
                    else if (currentOrientation == 0 && mode == RIGHT_LEFT_P)
                    {
                        PAGEFLIP = (Distance < HalfPageWidth) ? true : false;
                    }

                    if (gotUpdate && _wasFinished && PAGEFLIP )
                    {
                        wasPageTurned = true;
                        switch (mode)
                        {
                            case RIGHT_LEFT:
                                // Two page widths left of the start, plus 1; for example, a start
                                // at 800 with width 400 gives 1. That is 799 from the start,
                                // beyond isCurlFinished's limit of 796, so the curl counts as
                                // finished once currentPos is within 3 units of the target.
                                targetPos.set(startPos.x - rightRect.width() * 2.0 + 1.0, startPos.y);
                                break;

                            case LEFT_RIGHT:
                                targetPos.set(startPos.x - rightRect.width() * 2.0 + 1.0, startPos.y);
                                break;

                            case LEFT_RIGHT_P:
                                // Mirror of the above for a curl that starts at the left edge.
                                targetPos.set(startPos.x + rightRect.width() * 2.0 - 1.0, startPos.y);
                                break;

                            case RIGHT_LEFT_P:
                                // For RIGHT_LEFT_P a completed turn ends one unit right of
                                // startPos, which isCurlFinished treats as arrived because it is
                                // below 2 units.
                                targetPos.set(startPos.x + 1.0, startPos.y);
                                break;
                        }
                    }
                    else
                    {
                        wasPageTurned = false;
                        // animate back to the start position
                        switch (mode)
                        {
                            case RIGHT_LEFT:
                                // One unit from the start, so isCurlFinished reports true once
                                // currentPos gets within 2 units of startPos.
                                targetPos.set(startPos.x - 1.0, startPos.y);
                                break;

                            case LEFT_RIGHT:
                                targetPos.set(startPos.x - 1.0, startPos.y);
                                break;

                            case LEFT_RIGHT_P:
                                targetPos.set(startPos.x + 1.0, startPos.y);
                                break;

                            case RIGHT_LEFT_P:
                                // For RIGHT_LEFT_P a cancelled curl ends two widths left of the
                                // start, past the 2·width - 4 limit.
                                targetPos.set(startPos.x - rightRect.width() * 2.0, startPos.y);
                                break;
                        }
                    }

                    gotEndCurl = true;
                }

        /// <summary>
        /// Test if flip is finished
        /// </summary>
        /// <value><c>true</c> if this instance is curl finished; otherwise, <c>false</c>.</value>
        public final boolean isCurlFinished()
                {
                    // Meaningful only after endCurl. The distance uses both x and y from startPos,
                    // which render may have moved in y. The result is true near the start (under 2
                    // units) or farther than two page widths minus 4, for example 796 for width
                    // 400.
                    if (!gotEndCurl)
                        return false;

                    double Distance = currentPos.distanceTo(startPos);
                    double MaxDist = rightRect.width() * 2.0 - 4.0;

                    if (Distance < 2.0)
                        return true;
                    return (Distance > MaxDist);
                }

        /**
         * Builds thin strips along triangle edges that lie on the outline or on a fold silhouette.
         * An edge with one triangle gets one strip, an edge whose two triangles differ in
         * backfaceFlag gets one strip per triangle (front-facing first), and an edge with equal
         * flags gets none. Each strip is two triangles between the edge and a copy offset along
         * the edge normal. calcCurledPageGridPolygonBackfaces must have run on the current
         * positions first.
         */
        private void generateCurledPageGridAntialiasEdges()
                {
                    cpgaaLineWidths[0] = edgeAntialiasLineWidth;
                    cpgaaLineWidths[1] = -cpgaaLineWidths[0];
                    int V = 0;
                    for( int i=0; i<deformedPageGridEdgeCount; i++ )
                    {
                        PolygonMesh currentEdge = deformedEdges[i];
                        MeshIndexData P0 = null;
                        int E0 = 0;
                        MeshIndexData P1 = null;
                        int E1 = 0;

                        switch(currentEdge.polygonCount)
                        {
                            // Empty slot, referenced by no triangle.
                            case 0:
                                currentEdge = null;
                                break;
                            case 1:
                                P0 = currentEdge.polygon[0];
                                E0 = currentEdge.polygonEdgeIndex[0];
                                P1 = null;
                                E1 = 0;
                                break;
                            default:
                                // Flags are 0 or 1, so the difference is -1, 0 or 1, and P0
                                // becomes the triangle with flag 0.
                                if( currentEdge.polygon[0].backfaceFlag - currentEdge.polygon[1].backfaceFlag > 0 )
                                {
                                    P0 = currentEdge.polygon[1];
                                    E0 = currentEdge.polygonEdgeIndex[1];
                                    P1 = currentEdge.polygon[0];
                                    E1 = currentEdge.polygonEdgeIndex[0];
                                }
                                else if( currentEdge.polygon[0].backfaceFlag - currentEdge.polygon[1].backfaceFlag < 0 )
                                {
                                    P0 = currentEdge.polygon[0];
                                    E0 = currentEdge.polygonEdgeIndex[0];
                                    P1 = currentEdge.polygon[1];
                                    E1 = currentEdge.polygonEdgeIndex[1];
                                }
                                else
                                {
                                    P0 = null;
                                    E0 = 0;
                                    P1 = null;
                                    E1 = 0;
                                }
                                break;
                        }

                        if( currentEdge != null )
                        {
                            // Runs at most twice per edge, since P1 becomes null after it has been
                            // handed over once.
                            while( P0 != null )
                            {
                                // backfaceFlag selects the positive or the negated width.
                                double lineWidth = cpgaaLineWidths[P0.backfaceFlag];

                                // Edge E0 of a triangle runs from vertexIndex[E0] to the next
                                // corner, wrapping from 2 to 0.
                                int E2 = E0 + 1;

                                if( E2 == 3 )
                                    E2 = 0;

                                VertexAttributes al0 = deformedPageRenderer.getVertex(P0.vertexIndex[E0]);
                                VertexAttributes al1 = deformedPageRenderer.getVertex(P0.vertexIndex[E2]);

                                // The z of both returned vertex objects is lowered by 5 before
                                // they are used.
                                al0.position.z += -5.0;
                                al1.position.z += -5.0;

                                cpgaaVtxAP.set(al0.position.x, al0.position.y);
                                cpgaaVtxBP.set(al1.position.x, al1.position.y);
                                // The line runs from B to A; its normal, scaled by the signed
                                // width, gives the in-plane offset for both strip corners.
                                cpgaaVtxAbLine.set(cpgaaVtxBP, cpgaaVtxAP);
                                cpgaaVtxAbNormal2.set(cpgaaVtxAbLine.normal.x, cpgaaVtxAbLine.normal.y);
                                cpgaaVtxAbNormal3.set(
                                    lineWidth * cpgaaVtxAbNormal2.x,
                                    lineWidth * cpgaaVtxAbNormal2.y,
                                    0.0);

                                cpgaaVtxA2.position.set(
                                    al0.position.x + cpgaaVtxAbNormal3.x,
                                    al0.position.y + cpgaaVtxAbNormal3.y,
                                    al0.position.z + cpgaaVtxAbNormal3.z);

                                cpgaaVtxA2.texcoord.set(al0.texcoord.x, al0.texcoord.y);
                                // The colour is shared by reference, while the texcoords are
                                // copied.
                                cpgaaVtxA2.color = al0.color;

                                cpgaaVtxB2.position.set(
                                    al1.position.x + cpgaaVtxAbNormal3.x,
                                    al1.position.y + cpgaaVtxAbNormal3.y,
                                    al1.position.z + cpgaaVtxAbNormal3.z
                                    );

                                cpgaaVtxB2.texcoord.set(al1.texcoord.x, al1.texcoord.y);
                                cpgaaVtxB2.color = al1.color;

                                // Triangles (B, A, B') and (B', A, A') cover the quad between the
                                // edge and its offset copy.
                                deformedPageRenderer.setAAEdgeVertice(V+0, al1);	 // TRI 0 (1)
                                deformedPageRenderer.setAAEdgeVertice(V+1, al0);
                                deformedPageRenderer.setAAEdgeVertice(V+2, cpgaaVtxB2);

                                deformedPageRenderer.setAAEdgeVertice(V+3, cpgaaVtxB2); // TRI 1 (2)
                                deformedPageRenderer.setAAEdgeVertice(V+4, al0);
                                deformedPageRenderer.setAAEdgeVertice(V+5, cpgaaVtxA2);

                                // continue with the second polygon of the edge
                                P0 = P1;
                                E0 = E1;
                                P1 = null;

                                // Six vertices per strip, and the final V is the vertex count the
                                // renderer draws.
                                V += 6;
                            }
                        }
                    }

                    deformedPageRenderer.aaEdgeNum = V;
                }

        private void calcCurledPageGridPolygonBackfaces()
        {
            // Returns early before the first triangulation has produced any triangles.
            if (deformedPageGridPolygonCount <= 0) return;

            for( int i=0; i<deformedPageGridPolygonCount; i++ )
            {
                int P0 = deformedPolygons[i].vertexIndex[0];
                int P1 = deformedPolygons[i].vertexIndex[1];
                int P2 = deformedPolygons[i].vertexIndex[2];

                // Recomputed every frame from the current deformed positions.
                deformedPolygons[i].backfaceFlag = isPolygonBackface( P0,P1,P2 );
            }
        }

        private void triangulateCurledPageGrid(GL gl, Vector2 pStartPos)
        {
            // The parameter receives the fold line's direction from render. Components of the same
            // sign pick the N tables with the 0–3 diagonal (code 11), and mixed signs pick the Z
            // tables with the 1–2 diagonal (code 12); a zero component counts as either sign.
            // Example: (0.6, 0.8) gives 11, and (-0.6, 0.8) gives 12.
            int currentTriCastDirValue;

            if (pStartPos.x >= 0 && pStartPos.y >= 0 || pStartPos.x <= 0 && pStartPos.y <= 0)
            {
                currentTriCastDirValue = 11;
            }
            else
            {
                currentTriCastDirValue = 12;
            }

            // only triangulate again when the direction has changed
            if (currentTriCastDirValue != lastTriangulateDir)
            {
                // The grid is rebuilt only when the code changes, so the index buffer and edge
                // lists persist between frames. Setting lastTriangulateDir to 10 forces a rebuild.
                lastTriangulateDir = currentTriCastDirValue;
                deformedPageGridPolygonCount = 0;
                deformedPageGridEdgeCount = 0;

                // Edges are filled by appending at polygonCount, so every slot must be emptied
                // first.
                for (int j = 0; j < deformedPageGridMaxEdgeCount; j++)
                {
                    deformedEdges[j].polygon[0] = null;
                    deformedEdges[j].polygon[1] = null;
                    deformedEdges[j].polygonCount = 0;
                }

                // get correct order table
                IntTable pOrderIdxTable = (currentTriCastDirValue == 12) ? zOrderIdxTable : nOrderIdxTable;
                IntTable pOrderEdgeTable = (currentTriCastDirValue == 12) ? zOrderEdgeTable : nOrderEdgeTable;

                // Three indices per triangle and two triangles per cell; a 10×10 vertex grid gives
                // 9·9·2·3 = 486.
                deformedPageRenderer.resizeIndex(gl, 3 * (((rows-1) * (columns-1)) << 1));

                for (int j = 0, E=0, P=0; j<rows-1; j++)
                {
                    for (int k = 0; k<columns-1; k++)
                    {
                        // Vertex indices are row-major, j·columns + k, matching the order in which
                        // generateCurledPageGridVertices writes them. Example with columns 10, k 2
                        // and j 1: 12, 22, 13, 23.
                        tcpgIdx[0] = k + (columns * j);
                        tcpgIdx[1] = k + (columns * (j + 1));
                        tcpgIdx[2] = k + (columns * j) + 1;
                        tcpgIdx[3] = k + (columns * (j + 1)) + 1;

                        // Slots for the left, diagonal, row-j, row-(j+1) and right sides, in the
                        // order the edge tables expect.
                        tcpgEdgeIdx[0]       = MakeGridEdgeIndex( k, j,  0, columns);
                        tcpgEdgeIdx[1]       = MakeGridEdgeIndex( k, j,  2, columns);
                        tcpgEdgeIdx[2]       = MakeGridEdgeIndex( k, j,  1, columns);
                        tcpgEdgeIdx[3]       = MakeGridEdgeIndex( k, j,  5, columns);
                        tcpgEdgeIdx[4]       = MakeGridEdgeIndex( k, j,  3, columns);

                        // m counts down from 2, so the loop body runs exactly twice.
                        int m = 2;

                        // calculate 2 faces
                        do  {
                            // Table row 0 on the first pass, row 1 on the second.
                            int row = 2 - m;
                            deformedPolygons[P].vertexIndex[0] = tcpgIdx[pOrderIdxTable.get(row, 0)];
                            deformedPolygons[P].vertexIndex[1] = tcpgIdx[pOrderIdxTable.get(row, 1)];
                            deformedPolygons[P].vertexIndex[2] = tcpgIdx[pOrderIdxTable.get(row, 2)];

                            deformedPolygons[P].edgeIndex[0] = tcpgEdgeIdx[pOrderEdgeTable.get(row, 0)];
                            deformedPolygons[P].edgeIndex[1] = tcpgEdgeIdx[pOrderEdgeTable.get(row, 1)];
                            deformedPolygons[P].edgeIndex[2] = tcpgEdgeIdx[pOrderEdgeTable.get(row, 2)];
							
                            deformedPolygons[P].backfaceFlag = 0;

                            // E counts triangles across the whole grid and addresses the index
                            // buffer in triangle units.
                            deformedPageRenderer.setIndices(E, deformedPolygons[P].vertexIndex[0], deformedPolygons[P].vertexIndex[1], deformedPolygons[P].vertexIndex[2]);
                            E ++;

                            // setup the mesh that reference the polygons

                            PolygonMesh edge0 = deformedEdges[deformedPolygons[P].edgeIndex[0]];
                            // Shared sides map to the same slot, so interior edges collect two
                            // triangles and border edges one. polygonEdgeIndex records which side
                            // of the triangle (0, 1 or 2) this is, and the antialias pass uses it
                            // to find the edge's two vertices.
                            edge0.polygon[edge0.polygonCount] = deformedPolygons[P];
                            edge0.polygonEdgeIndex[edge0.polygonCount] = 0;
                            edge0.polygonCount ++;

                            PolygonMesh edge1 = deformedEdges[deformedPolygons[P].edgeIndex[1]];
                            edge1.polygon[edge1.polygonCount] = deformedPolygons[P];
                            edge1.polygonEdgeIndex[edge1.polygonCount] = 1;
                            edge1.polygonCount ++;

                            PolygonMesh edge2 = deformedEdges[deformedPolygons[P].edgeIndex[2]];
                            edge2.polygon[edge2.polygonCount] = deformedPolygons[P];
                            edge2.polygonEdgeIndex[edge2.polygonCount] = 2;
                            edge2.polygonCount ++;

                            P ++;
                            m --;
                            deformedPageGridPolygonCount ++;
                            if (!(m > 0)) break;
                        } while (true);
                    }
                }

                deformedPageGridEdgeCount = deformedPageGridMaxEdgeCount;
            }
        }

        public final void render(GL gl, RenderShaderSet rs, int elapsedMilliseconds)
        {
            // Debug lines are set up even while no curl is active.
            if (debugLines != null)
            {
                if (debugLines.initialized == false)
                {
                    debugLines.initialize(gl);
                }
            }

            if (mode == -1)
            {
                return;
            }

            if (deformedPageRenderer == null)
            {
                return;
            }

            // GL objects are created lazily here, since render is where the GL context is passed
            // in.
            if (deformedPageRenderer.initialized == false)
            {
                deformedPageRenderer.initialize(gl);
            }

            if (pageCurlShadowRenderer._initialized == false)
            {
                pageCurlShadowRenderer.initialize(gl);
            }

            prevCurrentPos.set(currentPos.x, currentPos.y);

			 // Calculation of movement
            double dist = targetPos.distanceTo(currentPos);

            // value is the fraction of the remaining gap covered this frame. Example: 16 ms at
            // followSpeed 1 gives 0.16, so a 100-unit gap shrinks to 84. Above 100 ms the step
            // exceeds the gap and currentPos snaps to targetPos.
            double value = (elapsedMilliseconds * 0.01) * followSpeed;
					
            renderAdvance.set(
                value * (targetPos.x - currentPos.x),
                value * (targetPos.y - currentPos.y));
					
            double advanceDistance = Math.sqrt(renderAdvance.lengthSquared());

            if (advanceDistance > dist) // if we have reached our target
            {
                currentPos.set(targetPos.x, targetPos.y);
            }
            else
            {
                // advance towards the targetPos
                currentPos.addTo(renderAdvance);
            }
					
            // The curl is computed twice. The first pass, with no offset, gives a fold line.
            // calcCurledEdgeDistance then bends the outer grid column with that line and measures
            // how far the drag position is from the bent edge. The second pass pushes the drag
            // position that far along the drag direction before rebuilding the fold.
            Rect2 currentRect = currentPageRect();

            // Calculation of curl parameters
            calcDeformParams(0, currentRect, startPos, currentPos, 0.0, true);

            // Calc representative distance of the Curl
            double MinD = calcCurledEdgeDistance(deformParams.dragPosition, currentRect, deformParams.curlRadius, deformParams.curlDiameter, deformParams.curlLineB);

            // correct the curl parameters by that distance
            calcDeformParams(1, currentRect, deformParams.startPosition, deformParams.dragPosition, Math.abs(MinD), true);

            // dragPosition is the pPos that was passed in, which is currentPos itself, so this
            // keeps the same object. startPos, however, now refers to cdpStartPos: later beginCurl
            // calls write into that scratch vector, and the y correction stays in startPos for the
            // following frames and for endCurl and isCurlFinished.
            currentPos = deformParams.dragPosition;
            startPos = deformParams.startPosition;

            // Must run before the backface pass and the shadow ring, because both read the
            // destination positions written here.
            generateCurledPageGridVertices(
                currentRect,
                deformParams.curlRadius,
                deformParams.normRadius,
                deformParams.curlDiameter,
                deformParams.curlLineB,
                currentPos);

            // Passes the fold line's direction, which selects the diagonal of the triangulation.
            triangulateCurledPageGrid( gl, deformParams.curlLineB.direction);

            // Backface flags must be computed before the antialias strips, which read them.
            if (enableEdgeAntialias)
            {
                calcCurledPageGridPolygonBackfaces();
                generateCurledPageGridAntialiasEdges();
            }

            // Uploads the vertices, indices and strips after all CPU-side updates for this frame.
            deformedPageRenderer.updateBufferData(gl);

            generateShadowAbovePage(deformParams.curlRadius);
            // The two curl lines bound the band below the page, which is clipped to the current
            // page rect.
            generateShadowBelowPage(deformParams.curlLineA, deformParams.curlLineB, deformParams.curlRadius, currentRect);

            pageCurlShadowRenderer.updateBufferData(gl);

            // Textures are looked up anew each frame. For each page model, the level-of-detail
            // descriptions are tried from last to first, and the first cached image with a
            // non-empty texture wins. A slot stays null when nothing is cached, and the draws
            // below skip or substitute it.
            for (int i = 0; i < maxPageType; i++)
            {
                pageTexture[i] = null;
                PageModel currentModel = pageModels[i];

                if (currentModel != null)
                {
                    ImageDescription2[] imgDescs = currentModel.imageLodDescriptions;

                    for (int j = imgDescs.length; j > 0;)
                    {
                        j--;

                        ImageDescription2 desc = imgDescs[j];
                        CachedResource pageImgResource = imageCache.lookup(gl, pageModels[i], desc.detailLevel);

                        if (pageImgResource != null)
                        {
                            // Resources looked up for page models are cast to PageImage.
                            PageImage pageImage = (PageImage)pageImgResource;
                            TextureImage2 td = pageImage.singleTexture(gl, rs);

                            // Empty textures are passed over so that another detail level can be
                            // used.
                            if (td != null && !td.empty()) 
                            {
                                pageTexture[i] = td;
                                break;
                            }
                        }
                    }
                }
            }

            gl.glPushMatrix();

            // Depth testing stays off for the whole curl, so draw order alone decides visibility:
            // shadow below, front side, shadow above, back side, then the portrait back page.
            gl.glDisable( 2929 ); // GL_DEPTH_TEST
            gl.glDepthFunc( 515 ); // GL_LEQUAL

            gl.checkGLErrorDebugOnly("PageCurlRenderer.render.start");

            // Blending is on and culling off for the shadow below.
            gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
            gl.glDisable( 2884 ); // GL_CULL_FACE
            gl.glEnable( 3042 ); // GL_BLEND

            // shadow below the curled page
            pageCurlShadowRenderer.renderShadowBelow(gl, rs);

            gl.glDisable( 3042 );

            gl.checkGLErrorDebugOnly("PageCurlRenderer.render.shadow" );

            // Culling back faces leaves only the front-facing triangles, which are textured with
            // the front page.
            gl.glEnable( 2884 );
            gl.glCullFace( 1029 ); // GL_BACK

            boolean flipTexArray = false;

            // front side of the curled page
            TextureImage2 CurrentTexutre; 

            // Without a front texture, the front side is not drawn.
            if (pageTexture[0] != null)
            {
                CurrentTexutre = pageTexture[0];
                CurrentTexutre.bind(gl);

                // The strips are drawn first, with depth writes off and blending on, and then the
                // solid mesh.
                if (enableEdgeAntialias)
                {
                    gl.glDepthMask( false );
                    gl.glEnable( 3042 );
                    deformedPageRenderer.renderAA(gl, rs, false, pageTexture[0].textureToImageRatioX, pageTexture[0].textureToImageRatioY);
                    gl.glDisable( 3042 );
                    gl.glDepthMask( true );
                }

                deformedPageRenderer.render(gl, rs, false, pageTexture[0].textureToImageRatioX, pageTexture[0].textureToImageRatioY);
                pageTexture[0].unbind( gl );
            }

            gl.checkGLErrorDebugOnly( "PageCurlRenderer.render.3" );

            // The shadow ring is drawn over the front side, blended and with depth writes off.
            gl.glCullFace( 1029 ); // GL_BACK
            gl.glEnable( 3042 );
            gl.glDepthMask( false );

            // shadow above the page
            pageCurlShadowRenderer.renderShadowAbove(gl, rs);

            gl.glDisable( 3042 );
            gl.glDepthMask( true );

            gl.checkGLErrorDebugOnly("PageCurlRenderer.render.4");

            // back side of the curled page
            gl.glCullFace( 1028 ); // GL_FRONT

            // Front faces are now culled, so the same mesh shows its back-facing triangles.
            // Without a back texture, the front texture is reused.
            CurrentTexutre = null;
            flipTexArray = false;

            if (pageTexture[1] != null)
            {
                // The back texture is flipped along x in every mode except RIGHT_LEFT_P.
                if (mode == RIGHT_LEFT_P)
                {
                    pageTexture[1].bind(gl);
                    flipTexArray = false;
                }
                else
                {
                    // the back face needs the texture flipped along x
                    pageTexture[1].bind(gl);
                    flipTexArray = true;
                }

                CurrentTexutre = pageTexture[1];
            }
            else if (pageTexture[0] != null)
            {
                pageTexture[0].bind(gl);
                CurrentTexutre = pageTexture[0];
            }

            // With neither texture available, no back side is drawn.
            if (CurrentTexutre != null)
            {
                if (enableEdgeAntialias)
                {
                    gl.glDepthMask( false );
                    gl.glEnable( 3042 );
                    deformedPageRenderer.renderAA( 
                        gl, rs, flipTexArray, CurrentTexutre.textureToImageRatioX, CurrentTexutre.textureToImageRatioY);
                    gl.glDisable( 3042 );
                    gl.glDepthMask( true );
                }

                deformedPageRenderer.render(gl, rs, flipTexArray, CurrentTexutre.textureToImageRatioX, CurrentTexutre.textureToImageRatioY);

                CurrentTexutre.unbind( gl );
            }

            gl.checkGLErrorDebugOnly( "PageCurlRenderer.render.5" );
            gl.glEnable( 3042 );

            // The right-to-left modes also draw the portrait back page, with blending.
            if ((mode == RIGHT_LEFT) || (mode == RIGHT_LEFT_P))
            {
                if (enableEdgeAntialias)
                {
                    gl.glDepthMask( false );
                    gl.glEnable( 3042 );
                    gl.glDisable( 3042 );
                    gl.glDepthMask(true);
                }

                gl.glEnable( 3042 );
                deformedPageRenderer.renderPortraitBackpage( gl, rs);
                gl.glDisable( 3042 );
            }

            gl.checkGLErrorDebugOnly( "PageCurlRenderer.render.start debugLines" );

            gl.checkGLErrorDebugOnly("PageCurlRenderer.render.end debugLines");

            // Turns culling and depth testing off before popping the matrix pushed at the start.
            gl.glDisable( 2884 );
            gl.glDisable( 2929 );

            gl.checkGLErrorDebugOnly("PageCurlRenderer.render.end");

            gl.glPopMatrix();
        }


        private double generateCurledPageGridVertices(Rect2 rc, double R, double alfa, double ab, Line Qc, Vector2 pPos)
        {
            // Fills every grid vertex, row by row. The flat position at z = -R is compared with
            // the fold line Qc. Points on the negative side stay flat, points within ab are bent
            // along a half sine with z rising from -R to +R, and points beyond are mirrored over
            // the fold at z = R. Brightness combines the curl shading with the inner-edge shadow,
            // and the return value is the smallest distance from a bent outer-column vertex to
            // pPos.
            double B;
            double its;
            double dist;
            double lift;
            double shadow;

            // shadow along the inner edge of the page
            double edgeShadowDistance = innerEdgeShadowWidth * rc.width();
            double shadowMultiplikator;
            double firstVertexDistance;

            // The inner-edge shadow falls linearly from 1 at the spine side to 0 at
            // edgeShadowDistance. Example with width 400 and a width fraction of 0.1: the distance
            // is 40, so a vertex 10 units from the left edge gets 1 - 10/40 = 0.75. A non-positive
            // width sets the multiplier to 0, which leaves every vertex at firstVertexDistance.
            if (edgeShadowDistance > 0.0)
                shadowMultiplikator = -1.0 / edgeShadowDistance;
            else
                shadowMultiplikator = 0.0;

            // LEFT_RIGHT_P mirrors the ramp so it starts at the right edge, and the value becomes
            // 1 - (width - x)/d. Example with width 400, d 40 and x 390 from the left: -9 + 390/40
            // = 0.75.
            if (mode == LEFT_RIGHT_P)
            {
                firstVertexDistance = rc.width() * shadowMultiplikator + 1.0;
                shadowMultiplikator = -shadowMultiplikator;
            }
            else
            {
                firstVertexDistance = 1.0;
            }

            double minDist = rc.width() * 10.0;

            // grid column whose vertices are checked for the minimum distance to pPos
            int minDistRelevantGridX = (mode == LEFT_RIGHT_P) ? 0 : columns - 1;

            // calculate the step along the grid

            double sx = rc.width() * (1.0 / (columns - 1.0));
            // Grid steps in page units, and texture coordinates running from 0 to 1; for example,
            // width 450 with 10 columns gives sx = 50.
            double sy = rc.height() * (1.0 / (rows - 1.0));
            double texxSx = 1.0 / (columns - 1.0);
            double texxSy = 1.0 / (rows - 1.0);
            // The same sine factor as curlKfak in calcCurledEdgeDistance, π/ab.
            double K1 = pi * (1.0 / ab);
            cpgvTexcoord.set(0.0, 0.0);

            cpgvPosition.set(0.0, 0.0, 0.0);

            cpgvPos.set(0.0, 0.0);


            int V = 0; /*vertice*/
            for (int j = 0; j<rows; j++)
            {
                for (int m = 0; m<columns; m++)
                {
                    cpgvPosition.set(rc.topLeft().x + m * sx, rc.topLeft().y + j * sy, -R);
                    cpgvTexcoord.set(m * texxSx, j * texxSy);
                    cpgvPos.set(cpgvPosition.x, cpgvPosition.y);
                    // Signed distance of the flat point to the fold line, followed by the point's
                    // foot on that line.
                    dist = Qc.signedDistanceToPoint(cpgvPos); // get distance
                    Qc.pointPerpendicularToPointInto(cpgvFoot, cpgvPos); // the point on the cylinder from the 3d point
                    cpgvDelta.set(cpgvFoot.x-cpgvPos.x, cpgvFoot.y-cpgvPos.y);

                    if (dist < 0)
                    {
                        // not curled
                        its = 1.0;
                    }
                    else if (dist < ab) // 1/2 Sinus
                    {
                        // Example with ab 80, R 40 and dist 20: B = π/4, lift = 0.707·40·0.63 ≈
                        // 17.8, z = -0.707·40 ≈ -28.3, and its ≈ 0.854. At dist 40, z reaches 0
                        // and its reaches its minimum of 0.5.
                        B = K1 * dist;
                        lift = Math.sin(B) * R * 0.63;
                        double cosB = Math.cos(B);

                        // assign a new position
                        cpgvDlt.set(cpgvDelta.x / dist, cpgvDelta.y / dist);
                        cpgvPosition.set(
                            cpgvFoot.x - (cpgvDlt.x * lift),
                            cpgvFoot.y - (cpgvDlt.y * lift),
                            -cosB * R
                            );

                        // Curl shading runs from 1 at the ends of the curl down to 0.5 at its
                        // middle, and the clamps keep it within that range.
                        its = Math.abs(cosB) * 0.5 + 0.5;
                        if (its < 0.5) its = 0.5;
                        if (its > 1.0) its = 1.0;
                    }
                    else// page
                    {
                        // Past the curl, the vertex is mirrored over the fold by dist - ab and
                        // lies flat at z = R, on the other side of the cylinder from the untouched
                        // page.
                        cpgvDlt.set(cpgvDelta.x / dist, cpgvDelta.y / dist);
                        cpgvPosition.set(
                            cpgvFoot.x + cpgvDlt.x * (dist - ab),
                            cpgvFoot.y + cpgvDlt.y * (dist - ab),
                            R);

                        its = 1.0;
                    }

                    // Inner Shadow --------------------------------------------------------
                    shadow = ((cpgvPos.x - rc.left())*shadowMultiplikator + firstVertexDistance);

                    // The ramp is clamped to 0..1, scaled by innerEdgeShadow and subtracted from
                    // 1; for example, ramp 0.75 at intensity 0.4 leaves its·0.7. The ramp uses the
                    // flat x, so the shadow stays fixed to the page content as the page bends.
                    if (shadow > 1.0) shadow = 1.0;
                    else if (shadow < 0.0) shadow = 0.0;

                    shadow = its * (1.0 - (shadow * innerEdgeShadow));

                    // cpgvPos is reused as scratch here, which is why the shadow ramp above reads
                    // it first.
                    if (m == minDistRelevantGridX)
                    {
                        // distance of this edge vertex to pPos
                        cpgvPos.set(cpgvPosition.x - pPos.x, cpgvPosition.y - pPos.y);
                        dist = Math.sqrt(cpgvPos.lengthSquared());

                        if (dist < minDist) minDist = dist;
                    }

                    // V increases in the same row-major order, j·columns + m, that
                    // triangulateCurledPageGrid assumes.
                    int vertexIdx = V++;

                    deformedPageRenderer.setTextureCoord(vertexIdx, cpgvTexcoord);
                    deformedPageRenderer.setBrightness(vertexIdx, shadow);
                    deformedPageRenderer.setDestinationPos(vertexIdx, cpgvPosition);
                }
            }

            return minDist;
        }

        /**
         * Numeric script access by name. Each known key assigns its field and returns the value,
         * with a cast that truncates to int for int fields; unknown or null names go to ModelBase.
         * Assigning _rows, _columns or the count fields does not resize anything the constructor
         * allocated, and assigning _mode skips the setup done in beginCurl.
         */
        @Override
        public final double setFieldDouble(String field, double value, boolean handleProperties)
        {
            if (field != null)
            {
                switch (field)
                {
                    case "_inner_edge_shadow_width":
                        innerEdgeShadowWidth = value;
                        return value;
                    case "_last_triangulate_dir":
                        lastTriangulateDir = (int) value;
                        return value;
                    case "_frame":
                        frame = (int) value;
                        return value;
                    case "_range":
                        range = value;
                        return value;
                    case "__MAX_PAGE_TYPE__":
                        maxPageType = (int) value;
                        return value;
                    case "_columns":
                        columns = (int) value;
                        return value;
                    case "_currentOrientation":
                        currentOrientation = (int) value;
                        return value;
                    case "_inner_edge_shadow":
                        innerEdgeShadow = value;
                        return value;
                    case "_min_angle_cos":
                        minAngleCos = value;
                        return value;
                    // The key "v" maps to pendingPageIndex.
                    case "v":
                        pendingPageIndex = (int) value;
                        return value;
                    // minAngleCos is not recomputed from the new value.
                    case "M__PI":
                        pi = value;
                        return value;
                    case "_mode":
                        mode = (int) value;
                        return value;
                    case "_rows":
                        rows = (int) value;
                        return value;
                    case "_follow_speed":
                        followSpeed = value;
                        return value;
                    case "_deformedPageGridPolygonCount":
                        deformedPageGridPolygonCount = (int) value;
                        return value;
                    case "_deformedPageGridMaxPolygonCount":
                        deformedPageGridMaxPolygonCount = (int) value;
                        return value;
                    case "_pageDist":
                        pageDistance = (int) value;
                        return value;
                    case "_deformedPageGridMaxEdgeCount":
                        deformedPageGridMaxEdgeCount = (int) value;
                        return value;
                    case "_edge_antialias_line_width":
                        edgeAntialiasLineWidth = value;
                        return value;
                    case "_deformedPageGridEdgeCount":
                        deformedPageGridEdgeCount = (int) value;
                        return value;
                    default:
                        break;
                }
            }
            return super.setFieldDouble(field, value, handleProperties);
        }

        /**
         * Object-valued counterpart. It replaces the field reference with the given object after a
         * cast, so a value of the wrong type throws ClassCastException, while numeric and boolean
         * keys go through ValueConverter. Replaced arrays must keep the sizes the other methods
         * index: pageModels and pageTexture at least maxPageType and 2 entries, allowedDragDir 4
         * entries, and the clip buffers 128.
         */
        @Override
        public final Object setField(String field, Object value, boolean handleProperties)
        {
            if (field != null)
            {
                switch (field)
                {
                    case "_inner_edge_shadow_width":
                        innerEdgeShadowWidth = ValueConverter.toDouble(value);
                        return value;
                    case "_cpgv_foot":
                        cpgvFoot = (Vector2) value;
                        return value;
                    case "_deformedPageGridEdges":
                        deformedEdges = (PolygonMesh[]) value;
                        return value;
                    // calcDeformParams reads these entries by mode index as unit vectors.
                    case "_allowed_drag_dir":
                        allowedDragDir = (Vector2[]) value;
                        return value;
                    case "_debugLineBLUE":
                        debugLineBlue = (Color) value;
                        return value;
                    case "_zero_rect":
                        zeroRect = (Rect2) value;
                        return value;
                    case "_last_triangulate_dir":
                        lastTriangulateDir = ValueConverter.toInt(value);
                        return value;
                    case "_cdp_help":
                        cdpHelp = (Vector2) value;
                        return value;
                    case "_cdp_line":
                        cdpLine = (Line) value;
                        return value;
                    case "_cdp_ppp1":
                        cdpPpp1 = (Vector2) value;
                        return value;
                    case "_cdp_ppp2":
                        cdpPpp2 = (Vector2) value;
                        return value;
                    case "_cdp_rect":
                        cdpRect = (Rect2) value;
                        return value;
                    case "_frame":
                        frame = ValueConverter.toInt(value);
                        return value;
                    case "_range":
                        range = ValueConverter.toDouble(value);
                        return value;
                    case "_tcpg_edge_idx":
                        tcpgEdgeIdx = (int[]) value;
                        return value;
                    case "_cdp_dir":
                        cdpDir = (Vector2) value;
                        return value;
                    case "_cdp_pp1":
                        cdpPp1 = (Vector2) value;
                        return value;
                    case "_cdp_pp2":
                        cdpPp2 = (Vector2) value;
                        return value;
                    case "_sbp_pt_a":
                        sbpPtA = (Vector2) value;
                        return value;
                    case "_sbp_pt_b":
                        sbpPtB = (Vector2) value;
                        return value;
                    case "_sbp_pt_c":
                        sbpPtC = (Vector2) value;
                        return value;
                    case "_sbp_pt_d":
                        sbpPtD = (Vector2) value;
                        return value;
                    case "_cpgv_texcoord":
                        cpgvTexcoord = (Vector2) value;
                        return value;
                    case "_cdp_position":
                        cdpPosition = (Vector2) value;
                        return value;
                    case "_cced_foot":
                        ccedFoot = (Vector2) value;
                        return value;
                    case "__MAX_PAGE_TYPE__":
                        maxPageType = ValueConverter.toInt(value);
                        return value;
                    case "_sbp_poly_vtx0":
                        sbpPolyVtx0 = (PositionColor[]) value;
                        return value;
                    case "_sbp_poly_vtx1":
                        sbpPolyVtx1 = (PositionColor[]) value;
                        return value;
                    case "_debugLineRED":
                        debugLineRed = (Color) value;
                        return value;
                    case "_sbp_clipTopEdge":
                        sbpClipTopEdge = (ClipTopBound) value;
                        return value;
                    case "_columns":
                        columns = ValueConverter.toInt(value);
                        return value;
                    // The order tables must stay paired with their edge tables, as described at
                    // their declarations.
                    case "N_order_edge":
                        nOrderEdgeTable = (IntTable) value;
                        return value;
                    case "_cpgaa_vtx_a_p":
                        cpgaaVtxAP = (Vector2) value;
                        return value;
                    case "_cpgaa_vtx_b_p":
                        cpgaaVtxBP = (Vector2) value;
                        return value;
                    case "_currentOrientation":
                        currentOrientation = ValueConverter.toInt(value);
                        return value;
                    case "_deformedPageGridPolygons":
                        deformedPolygons = (MeshIndexData[]) value;
                        return value;
                    case "_startPosPortraitLeftToRight":
                        startPosPortraitLeftToRight = (Vector2) value;
                        return value;
                    case "_debugLines":
                        debugLines = (CurlDebugLinesRenderer) value;
                        return value;
                    case "_sbp_vtx_a":
                        sbpVtxA = (PositionColor) value;
                        return value;
                    case "_sbp_vtx_b":
                        sbpVtxB = (PositionColor) value;
                        return value;
                    case "_sbp_vtx_c":
                        sbpVtxC = (PositionColor) value;
                        return value;
                    case "_sbp_vtx_d":
                        sbpVtxD = (PositionColor) value;
                        return value;
                    case "_cdp_addPosVal":
                        cdpAddPosVal = (Vector2) value;
                        return value;
                    case "_sap_posHelper":
                        sapPosHelper = (Vector3) value;
                        return value;
                    case "_cpgaa_vtx_ab_line":
                        cpgaaVtxAbLine = (Line) value;
                        return value;
                    case "_cpgaa_vtx_a2":
                        cpgaaVtxA2 = (VertexAttributes) value;
                        return value;
                    case "_cpgaa_vtx_b2":
                        cpgaaVtxB2 = (VertexAttributes) value;
                        return value;
                    case "_cdp_tmp_line":
                        cdpTmpLine = (Line) value;
                        return value;
                    case "Z_order_idx":
                        zOrderIdxTable = (IntTable) value;
                        return value;
                    case "_gotUpdate":
                        gotUpdate = ValueConverter.toBool((Boolean) value);
                        return value;
                    case "_gotEndCurl":
                        gotEndCurl = ValueConverter.toBool((Boolean) value);
                        return value;
                    case "_deform_params":
                        deformParams = (CurlState) value;
                        return value;
                    case "_cced_prev_pos":
                        ccedPrevPos = (Vector2) value;
                        return value;
                    case "N_order_idx":
                        nOrderIdxTable = (IntTable) value;
                        return value;
                    case "_sap_color1":
                        sapColor1 = (Color) value;
                        return value;
                    case "_sap_color2":
                        sapColor2 = (Color) value;
                        return value;
                    case "_sap_color3":
                        sapColor3 = (Color) value;
                        return value;
                    case "_sap_color4":
                        sapColor4 = (Color) value;
                        return value;
                    case "_sap_color5":
                        sapColor5 = (Color) value;
                        return value;
                    case "_sap_color6":
                        sapColor6 = (Color) value;
                        return value;
                    case "_sap_color7":
                        sapColor7 = (Color) value;
                        return value;
                    case "_sap_color8":
                        sapColor8 = (Color) value;
                        return value;
                    case "_cpgaa_line_widths":
                        cpgaaLineWidths = (double[]) value;
                        return value;
                    case "_inner_edge_shadow":
                        innerEdgeShadow = ValueConverter.toDouble(value);
                        return value;
                    case "m_image_cache":
                        imageCache = (ImageCache) value;
                        return value;
                    case "_min_angle_cos":
                        minAngleCos = ValueConverter.toDouble(value);
                        return value;
                    case "_debugLineGREEN":
                        debugLineGreen = (Color) value;
                        return value;
                    case "_currentPos":
                        currentPos = (Vector2) value;
                        return value;
                    case "v":
                        pendingPageIndex = ValueConverter.toInt(value);
                        return value;
                    case "_sbp_clipRectRightEdge":
                        sbpClipRectRightEdge = (ClipRightBound) value;
                        return value;
                    case "M__PI":
                        pi = ValueConverter.toDouble(value);
                        return value;
                    case "_mode":
                        mode = ValueConverter.toInt(value);
                        return value;
                    case "_page":
                        pageModels = (PageModel[]) value;
                        return value;
                    case "_rows":
                        rows = ValueConverter.toInt(value);
                        return value;
                    case "_debugLineYELLOW2":
                        debugLineYellow2 = (Color) value;
                        return value;
                    case "_follow_speed":
                        followSpeed = ValueConverter.toDouble(value);
                        return value;
                    case "_cpgv_dlt":
                        cpgvDlt = (Vector2) value;
                        return value;
                    case "_cpgv_pos":
                        cpgvPos = (Vector2) value;
                        return value;
                    case "_deformedPageGridPolygonCount":
                        deformedPageGridPolygonCount = ValueConverter.toInt(value);
                        return value;
                    case "_deformedPageRenderer":
                        deformedPageRenderer = (DeformedPageRenderer) value;
                        return value;
                    case "_debugLineYELLOW":
                        debugLineYellow = (Color) value;
                        return value;
                    case "_cpgaa_vtx_ab_normal2":
                        cpgaaVtxAbNormal2 = (Vector2) value;
                        return value;
                    case "_cpgaa_vtx_ab_normal3":
                        cpgaaVtxAbNormal3 = (Vector3) value;
                        return value;
                    case "_pageCurlShadowRenderer":
                        pageCurlShadowRenderer = (PageCurlShadow) value;
                        return value;
                    case "_cpgv_position":
                        cpgvPosition = (Vector3) value;
                        return value;
                    case "_deformedPageGridMaxPolygonCount":
                        deformedPageGridMaxPolygonCount = ValueConverter.toInt(value);
                        return value;
                    case "Z_order_edge":
                        zOrderEdgeTable = (IntTable) value;
                        return value;
                    case "_wholePageRect":
                        wholePageRect = (Rect2) value;
                        return value;
                    case "_cdp_connectingLine":
                        cdpConnectingLine = (Line) value;
                        return value;
                    case "_render_advance":
                        renderAdvance = (Vector2) value;
                        return value;
                    case "_pageDist":
                        pageDistance = ValueConverter.toInt(value);
                        return value;
                    case "_deformedPageGridMaxEdgeCount":
                        deformedPageGridMaxEdgeCount = ValueConverter.toInt(value);
                        return value;
                    case "_enable_edge_antialias":
                        enableEdgeAntialias = ValueConverter.toBool((Boolean) value);
                        return value;
                    case "_sbp_svtempa":
                        sbpSvTempA = (PositionColor) value;
                        return value;
                    case "_sbp_svtempb":
                        sbpSvTempB = (PositionColor) value;
                        return value;
                    case "_sbp_svtempc":
                        sbpSvTempC = (PositionColor) value;
                        return value;
                    case "_prevCurrentPos":
                        prevCurrentPos = (Vector2) value;
                        return value;
                    case "_sbp_clipLeftEdge":
                        sbpClipLeftEdge = (ClipLeftBound) value;
                        return value;
                    case "_wasPageTurned":
                        wasPageTurned = ValueConverter.toBool((Boolean) value);
                        return value;
                    case "_sbp_clipRectBottomEdge":
                        sbpClipRectBottomEdge = (ClipRectOperator) value;
                        return value;
                    // Stored by reference; currentPageRect returns this object directly, so later
                    // changes to it appear in the next frame.
                    case "_rightRect":
                        rightRect = (Rect2) value;
                        return value;
                    case "_edge_antialias_line_width":
                        edgeAntialiasLineWidth = ValueConverter.toDouble(value);
                        return value;
                    case "_cced_l":
                        ccedL = (Line) value;
                        return value;
                    case "_cdp_p1":
                        cdpP1 = (Vector2) value;
                        return value;
                    case "_cdp_p2":
                        cdpP2 = (Vector2) value;
                        return value;
                    case "_tcpg_idx":
                        tcpgIdx = (int[]) value;
                        return value;
                    case "_deformedPageGridEdgeCount":
                        deformedPageGridEdgeCount = ValueConverter.toInt(value);
                        return value;
                    case "_startPos":
                        startPos = (Vector2) value;
                        return value;
                    case "_cced_dlt":
                        ccedDlt = (Vector2) value;
                        return value;
                    case "_cced_pos":
                        ccedPos = (Vector2) value;
                        return value;
                    case "_cdp_start_pos":
                        cdpStartPos = (Vector2) value;
                        return value;
                    case "_pageTex":
                        pageTexture = (TextureImage2[]) value;
                        return value;
                    case "_cced_delta":
                        ccedDelta = (Vector2) value;
                        return value;
                    case "_cdp_line2":
                        cdpLine2 = (Line) value;
                        return value;
                    case "_cdp_center":
                        cdpCenter = (Vector2) value;
                        return value;
                    case "_sap_delta":
                        sapDelta = (Vector3) value;
                        return value;
                    case "_sbp_rc":
                        sbpRc = (Rect2) value;
                        return value;
                    case "_leftRect":
                        leftRect = (Rect2) value;
                        return value;
                    case "_cpgv_delta":
                        cpgvDelta = (Vector2) value;
                        return value;
                    case "_targetPos":
                        targetPos = (Vector2) value;
                        return value;
                    case "_cdp_ps_dir":
                        cdpPsDir = (Vector2) value;
                        return value;
                    default:
                        break;
                }
            }
            // Unknown names are passed on to ModelBase.
            return super.setField(field, value, handleProperties);
        }

        /**
         * Returns a field by its script name. For a method name it returns a Closure bound to this
         * object and that name, and invokeField handles the same method names.
         */
        @Override
        public final Object getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
        {
            if (field != null)
            {
                switch (field)
                {
                    case "_inner_edge_shadow_width":
                        return innerEdgeShadowWidth;
                    case "_cpgv_foot":
                        return cpgvFoot;
                    case "_deformedPageGridEdges":
                        return deformedEdges;
                    case "calcDeformParams":
                        return new Closure(this, "calcDeformParams");
                    case "_allowed_drag_dir":
                        return allowedDragDir;
                    case "generateCurledPageGridVertices":
                        return new Closure(this, "generateCurledPageGridVertices");
                    case "CalcMaxGridEdges":
                        return new Closure(this, "CalcMaxGridEdges");
                    case "_debugLineBLUE":
                        return debugLineBlue;
                    case "_zero_rect":
                        return zeroRect;
                    case "_last_triangulate_dir":
                        return lastTriangulateDir;
                    case "_cdp_help":
                        return cdpHelp;
                    case "_cdp_line":
                        return cdpLine;
                    case "_cdp_ppp1":
                        return cdpPpp1;
                    case "_cdp_ppp2":
                        return cdpPpp2;
                    case "_cdp_rect":
                        return cdpRect;
                    case "endCurl":
                        return new Closure(this, "endCurl");
                    case "setRightDisplayRect":
                        return new Closure(this, "setRightDisplayRect");
                    case "fixedEdgeXPos":
                        return new Closure(this, "fixedEdgeXPos");
                    case "_frame":
                        return frame;
                    case "_range":
                        return range;
                    case "_tcpg_edge_idx":
                        return tcpgEdgeIdx;
                    case "CalcMaxGridPolygons":
                        return new Closure(this, "CalcMaxGridPolygons");
                    case "_cdp_dir":
                        return cdpDir;
                    case "_cdp_pp1":
                        return cdpPp1;
                    case "_cdp_pp2":
                        return cdpPp2;
                    case "_sbp_pt_a":
                        return sbpPtA;
                    case "_sbp_pt_b":
                        return sbpPtB;
                    case "_sbp_pt_c":
                        return sbpPtC;
                    case "_sbp_pt_d":
                        return sbpPtD;
                    case "_cpgv_texcoord":
                        return cpgvTexcoord;
                    case "_cdp_position":
                        return cdpPosition;
                    case "_cced_foot":
                        return ccedFoot;
                    case "currentPageRect":
                        return new Closure(this, "currentPageRect");
                    case "isPolygonBackface":
                        return new Closure(this, "isPolygonBackface");
                    case "__MAX_PAGE_TYPE__":
                        return maxPageType;
                    case "beginCurl":
                        return new Closure(this, "beginCurl");
                    case "_sbp_poly_vtx0":
                        return sbpPolyVtx0;
                    case "_sbp_poly_vtx1":
                        return sbpPolyVtx1;
                    case "_debugLineRED":
                        return debugLineRed;
                    case "_sbp_clipTopEdge":
                        return sbpClipTopEdge;
                    case "_columns":
                        return columns;
                    case "N_order_edge":
                        return nOrderEdgeTable;
                    case "render":
                        return new Closure(this, "render");
                    case "generateCurledPageGridAntialiasEdges":
                        return new Closure(this, "generateCurledPageGridAntialiasEdges");
                    case "_cpgaa_vtx_a_p":
                        return cpgaaVtxAP;
                    case "_cpgaa_vtx_b_p":
                        return cpgaaVtxBP;
                    case "_currentOrientation":
                        return currentOrientation;
                    case "update":
                        return new Closure(this, "update");
                    case "_deformedPageGridPolygons":
                        return deformedPolygons;
                    case "_startPosPortraitLeftToRight":
                        return startPosPortraitLeftToRight;
                    case "_debugLines":
                        return debugLines;
                    case "_sbp_vtx_a":
                        return sbpVtxA;
                    case "_sbp_vtx_b":
                        return sbpVtxB;
                    case "_sbp_vtx_c":
                        return sbpVtxC;
                    case "_sbp_vtx_d":
                        return sbpVtxD;
                    case "_cdp_addPosVal":
                        return cdpAddPosVal;
                    case "_sap_posHelper":
                        return sapPosHelper;
                    case "generateShadowAbovePage":
                        return new Closure(this, "generateShadowAbovePage");
                    case "_cpgaa_vtx_ab_line":
                        return cpgaaVtxAbLine;
                    case "_cpgaa_vtx_a2":
                        return cpgaaVtxA2;
                    case "_cpgaa_vtx_b2":
                        return cpgaaVtxB2;
                    case "_cdp_tmp_line":
                        return cdpTmpLine;
                    case "Z_order_idx":
                        return zOrderIdxTable;
                    case "_gotUpdate":
                        return gotUpdate;
                    case "_gotEndCurl":
                        return gotEndCurl;
                    case "_deform_params":
                        return deformParams;
                    case "_cced_prev_pos":
                        return ccedPrevPos;
                    case "N_order_idx":
                        return nOrderIdxTable;
                    case "_sap_color1":
                        return sapColor1;
                    case "_sap_color2":
                        return sapColor2;
                    case "_sap_color3":
                        return sapColor3;
                    case "_sap_color4":
                        return sapColor4;
                    case "_sap_color5":
                        return sapColor5;
                    case "_sap_color6":
                        return sapColor6;
                    case "_sap_color7":
                        return sapColor7;
                    case "_sap_color8":
                        return sapColor8;
                    case "_cpgaa_line_widths":
                        return cpgaaLineWidths;
                    case "shutdown":
                        return new Closure(this, "shutdown");
                    case "_inner_edge_shadow":
                        return innerEdgeShadow;
                    case "MakeGridEdgeIndex":
                        return new Closure(this, "MakeGridEdgeIndex");
                    case "m_image_cache":
                        return imageCache;
                    case "_min_angle_cos":
                        return minAngleCos;
                    case "_debugLineGREEN":
                        return debugLineGreen;
                    case "_currentPos":
                        return currentPos;
                    case "v":
                        return pendingPageIndex;
                    // "mode" yields a Closure, while "_mode" yields the int value.
                    case "mode":
                        return new Closure(this, "mode");
                    case "_sbp_clipRectRightEdge":
                        return sbpClipRectRightEdge;
                    case "generateShadowBelowPage":
                        return new Closure(this, "generateShadowBelowPage");
                    case "M__PI":
                        return pi;
                    case "_mode":
                        return mode;
                    case "_page":
                        return pageModels;
                    case "_rows":
                        return rows;
                    case "_debugLineYELLOW2":
                        return debugLineYellow2;
                    case "_follow_speed":
                        return followSpeed;
                    case "isCurlFinished":
                        return new Closure(this, "isCurlFinished");
                    case "_cpgv_dlt":
                        return cpgvDlt;
                    case "_cpgv_pos":
                        return cpgvPos;
                    case "_deformedPageGridPolygonCount":
                        return deformedPageGridPolygonCount;
                    case "_deformedPageRenderer":
                        return deformedPageRenderer;
                    case "_debugLineYELLOW":
                        return debugLineYellow;
                    case "calcCurledEdgeDistance":
                        return new Closure(this, "calcCurledEdgeDistance");
                    case "_cpgaa_vtx_ab_normal2":
                        return cpgaaVtxAbNormal2;
                    case "_cpgaa_vtx_ab_normal3":
                        return cpgaaVtxAbNormal3;
                    case "_pageCurlShadowRenderer":
                        return pageCurlShadowRenderer;
                    case "_cpgv_position":
                        return cpgvPosition;
                    case "_deformedPageGridMaxPolygonCount":
                        return deformedPageGridMaxPolygonCount;
                    case "Z_order_edge":
                        return zOrderEdgeTable;
                    case "_wholePageRect":
                        return wholePageRect;
                    case "setCurrentOrientation":
                        return new Closure(this, "setCurrentOrientation");
                    case "triangulateCurledPageGrid":
                        return new Closure(this, "triangulateCurledPageGrid");
                    case "_cdp_connectingLine":
                        return cdpConnectingLine;
                    case "_render_advance":
                        return renderAdvance;
                    case "pageDist":
                        return new Closure(this, "pageDist");
                    case "_pageDist":
                        return pageDistance;
                    case "_deformedPageGridMaxEdgeCount":
                        return deformedPageGridMaxEdgeCount;
                    case "_enable_edge_antialias":
                        return enableEdgeAntialias;
                    case "_sbp_svtempa":
                        return sbpSvTempA;
                    case "_sbp_svtempb":
                        return sbpSvTempB;
                    case "_sbp_svtempc":
                        return sbpSvTempC;
                    case "_prevCurrentPos":
                        return prevCurrentPos;
                    case "_sbp_clipLeftEdge":
                        return sbpClipLeftEdge;
                    case "_wasPageTurned":
                        return wasPageTurned;
                    case "_sbp_clipRectBottomEdge":
                        return sbpClipRectBottomEdge;
                    case "_rightRect":
                        return rightRect;
                    case "_edge_antialias_line_width":
                        return edgeAntialiasLineWidth;
                    case "_cced_l":
                        return ccedL;
                    case "_cdp_p1":
                        return cdpP1;
                    case "_cdp_p2":
                        return cdpP2;
                    case "_tcpg_idx":
                        return tcpgIdx;
                    case "_deformedPageGridEdgeCount":
                        return deformedPageGridEdgeCount;
                    case "wholePageRect":
                        return new Closure(this, "wholePageRect");
                    case "setRange":
                        return new Closure(this, "setRange");
                    case "_startPos":
                        return startPos;
                    case "_cced_dlt":
                        return ccedDlt;
                    case "_cced_pos":
                        return ccedPos;
                    case "_cdp_start_pos":
                        return cdpStartPos;
                    case "_pageTex":
                        return pageTexture;
                    case "_cced_delta":
                        return ccedDelta;
                    case "_cdp_line2":
                        return cdpLine2;
                    case "_cdp_center":
                        return cdpCenter;
                    case "_sap_delta":
                        return sapDelta;
                    case "_sbp_rc":
                        return sbpRc;
                    case "_leftRect":
                        return leftRect;
                    case "_cpgv_delta":
                        return cpgvDelta;
                    case "setLeftDisplayRect":
                        return new Closure(this, "setLeftDisplayRect");
                    case "wasPageTurned":
                        return new Closure(this, "wasPageTurned");
                    case "_targetPos":
                        return targetPos;
                    case "_cdp_ps_dir":
                        return cdpPsDir;
                    case "calcCurledPageGridPolygonBackfaces":
                        return new Closure(this, "calcCurledPageGridPolygonBackfaces");
                    default:
                        break;
                }
            }
            return super.getField(field, throwErrors, isCheck, handleProperties);
        }

        /**
         * Numeric view of the same fields, with int fields widened to double.
         */
        @Override
        public final double getFieldDouble(String field, boolean throwErrors, boolean handleProperties)
        {
            if (field != null)
            {
                switch (field)
                {
                    case "_inner_edge_shadow_width":
                        return innerEdgeShadowWidth;
                    case "_last_triangulate_dir":
                        return lastTriangulateDir;
                    case "_frame":
                        return frame;
                    case "_range":
                        return range;
                    case "__MAX_PAGE_TYPE__":
                        return maxPageType;
                    case "_columns":
                        return columns;
                    case "_currentOrientation":
                        return currentOrientation;
                    case "_inner_edge_shadow":
                        return innerEdgeShadow;
                    case "_min_angle_cos":
                        return minAngleCos;
                    case "v":
                        return pendingPageIndex;
                    case "M__PI":
                        return pi;
                    case "_mode":
                        return mode;
                    case "_rows":
                        return rows;
                    case "_follow_speed":
                        return followSpeed;
                    case "_deformedPageGridPolygonCount":
                        return deformedPageGridPolygonCount;
                    case "_deformedPageGridMaxPolygonCount":
                        return deformedPageGridMaxPolygonCount;
                    case "_pageDist":
                        return pageDistance;
                    case "_deformedPageGridMaxEdgeCount":
                        return deformedPageGridMaxEdgeCount;
                    case "_edge_antialias_line_width":
                        return edgeAntialiasLineWidth;
                    case "_deformedPageGridEdgeCount":
                        return deformedPageGridEdgeCount;
                    default:
                        break;
                }
            }
            return super.getFieldDouble(field, throwErrors, handleProperties);
        }

        /**
         * Runs a method by name, with positional arguments converted by ValueConverter or cast;
         * methods without a result return null. Some names exist only here: setRightDisplayRect,
         * setLeftDisplayRect, setRange and setCurrentOrientation assign fields directly, and
         * CalcMaxGridPolygons is computed inline.
         */
        @Override
        public final Object invokeField(String field, Object[] args)
        {
            if (field != null)
            {
                switch (field)
                {
                    case "calcDeformParams":
                        calcDeformParams(ValueConverter.toInt(args[0]), (Rect2) args[1], (Vector2) args[2], (Vector2) args[3], ValueConverter.toDouble(args[4]), ValueConverter.toBool((Boolean) args[5]));
                        return null;
                    case "generateCurledPageGridVertices":
                        return generateCurledPageGridVertices((Rect2) args[0], ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]), (Line) args[4], (Vector2) args[5]);
                    case "CalcMaxGridEdges":
                        return CalcMaxGridEdges(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]));
                    case "endCurl":
                        endCurl(ValueConverter.toBool((Boolean) args[0]));
                        return null;
                    // The rect is stored by reference. Both rects must be set before beginCurl,
                    // which reads their edges.
                    case "setRightDisplayRect":
                        rightRect = (Rect2) args[0];
                        return null;
                    case "fixedEdgeXPos":
                        return fixedEdgeXPos();
                    case "CalcMaxGridPolygons":
                        // Multiplication binds tighter than the shift, so this is a·b·2; for
                        // example, 10 and 10 give 200.
                        return ValueConverter.toInt(args[0]) * ValueConverter.toInt(args[1]) << 1;
                    case "currentPageRect":
                        return currentPageRect();
                    case "isPolygonBackface":
                        return isPolygonBackface(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
                    case "beginCurl":
                        beginCurl((Vector2) args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), (PageModel) args[3], (PageModel) args[4]);
                        return null;
                    case "render":
                        render((GL) args[0], (RenderShaderSet) args[1], ValueConverter.toInt(args[2]));
                        return null;
                    case "generateCurledPageGridAntialiasEdges":
                        generateCurledPageGridAntialiasEdges();
                        return null;
                    case "update":
                        update((Vector2) args[0]);
                        return null;
                    case "generateShadowAbovePage":
                        generateShadowAbovePage(ValueConverter.toDouble(args[0]));
                        return null;
                    case "shutdown":
                        shutdown((GL) args[0], ValueConverter.toBool((Boolean) args[1]));
                        return null;
                    case "MakeGridEdgeIndex":
                        return MakeGridEdgeIndex(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), ValueConverter.toInt(args[3]));
                    case "mode":
                        return mode;
                    case "generateShadowBelowPage":
                        generateShadowBelowPage((Line) args[0], (Line) args[1], ValueConverter.toDouble(args[2]), (Rect2) args[3]);
                        return null;
                    case "isCurlFinished":
                        return isCurlFinished();
                    case "calcCurledEdgeDistance":
                        return calcCurledEdgeDistance((Vector2) args[0], (Rect2) args[1], ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]), (Line) args[4]);
                    case "setCurrentOrientation":
                        currentOrientation = ValueConverter.toInt(args[0]);
                        return null;
                    case "triangulateCurledPageGrid":
                        triangulateCurledPageGrid((GL) args[0], (Vector2) args[1]);
                        return null;
                    case "pageDist":
                        return pageDistance;
                    case "wholePageRect":
                        return wholePageRect();
                    // Must be positive before render, since calcDeformParams divides by it.
                    case "setRange":
                        range = ValueConverter.toDouble(args[0]);
                        return null;
                    case "setLeftDisplayRect":
                        leftRect = (Rect2) args[0];
                        return null;
                    case "wasPageTurned":
                        return wasPageTurned;
                    case "calcCurledPageGridPolygonBackfaces":
                        calcCurledPageGridPolygonBackfaces();
                        return null;
                    default:
                        break;
                }
            }
            return super.invokeField(field, args);
        }

        /**
         * Lists the script names of this class's fields, then appends the base class's names; the
         * method names that getField turns into closures are not listed.
         */
        @Override
        public final void getFieldNames(ScriptArray fields)
        {
            fields.push("N_order_edge");
            fields.push("N_order_idx");
            fields.push("Z_order_edge");
            fields.push("Z_order_idx");
            fields.push("v");
            fields.push("_sbp_clipTopEdge");
            fields.push("_sbp_clipLeftEdge");
            fields.push("_sbp_clipRectBottomEdge");
            fields.push("_sbp_clipRectRightEdge");
            fields.push("_sbp_svtempc");
            fields.push("_sbp_svtempb");
            fields.push("_sbp_svtempa");
            fields.push("_sbp_poly_vtx1");
            fields.push("_sbp_poly_vtx0");
            fields.push("_sbp_vtx_d");
            fields.push("_sbp_vtx_c");
            fields.push("_sbp_vtx_b");
            fields.push("_sbp_vtx_a");
            fields.push("_sbp_pt_d");
            fields.push("_sbp_pt_c");
            fields.push("_sbp_pt_b");
            fields.push("_sbp_pt_a");
            fields.push("_sbp_rc");
            fields.push("_sap_color8");
            fields.push("_sap_color7");
            fields.push("_sap_color6");
            fields.push("_sap_color5");
            fields.push("_sap_color4");
            fields.push("_sap_color3");
            fields.push("_sap_color2");
            fields.push("_sap_color1");
            fields.push("_sap_posHelper");
            fields.push("_sap_delta");
            fields.push("_cpgaa_vtx_b2");
            fields.push("_cpgaa_vtx_a2");
            fields.push("_cpgaa_vtx_ab_normal3");
            fields.push("_cpgaa_vtx_ab_normal2");
            fields.push("_cpgaa_vtx_ab_line");
            fields.push("_cpgaa_vtx_b_p");
            fields.push("_cpgaa_vtx_a_p");
            fields.push("_cpgaa_line_widths");
            fields.push("_tcpg_edge_idx");
            fields.push("_tcpg_idx");
            fields.push("_cpgv_position");
            fields.push("_cpgv_dlt");
            fields.push("_cpgv_delta");
            fields.push("_cpgv_foot");
            fields.push("_cpgv_pos");
            fields.push("_cpgv_texcoord");
            fields.push("_cced_l");
            fields.push("_cced_dlt");
            fields.push("_cced_delta");
            fields.push("_cced_foot");
            fields.push("_cced_pos");
            fields.push("_cced_prev_pos");
            fields.push("_cdp_line2");
            fields.push("_cdp_line");
            fields.push("_cdp_tmp_line");
            fields.push("_cdp_connectingLine");
            fields.push("_cdp_ppp2");
            fields.push("_cdp_ppp1");
            fields.push("_cdp_pp2");
            fields.push("_cdp_pp1");
            fields.push("_cdp_p2");
            fields.push("_cdp_p1");
            fields.push("_cdp_center");
            fields.push("_cdp_dir");
            fields.push("_cdp_ps_dir");
            fields.push("_cdp_addPosVal");
            fields.push("_cdp_position");
            fields.push("_cdp_start_pos");
            fields.push("_cdp_help");
            fields.push("_cdp_rect");
            fields.push("_render_advance");
            fields.push("_zero_rect");
            fields.push("_deform_params");
            fields.push("_pageTex");
            fields.push("_last_triangulate_dir");
            fields.push("_gotEndCurl");
            fields.push("_gotUpdate");
            fields.push("_wasPageTurned");
            fields.push("_range");
            fields.push("_frame");
            fields.push("_allowed_drag_dir");
            fields.push("_min_angle_cos");
            fields.push("_inner_edge_shadow_width");
            fields.push("_inner_edge_shadow");
            fields.push("_follow_speed");
            fields.push("_edge_antialias_line_width");
            fields.push("_enable_edge_antialias");
            fields.push("_columns");
            fields.push("_rows");
            fields.push("_rightRect");
            fields.push("_leftRect");
            fields.push("_targetPos");
            fields.push("_prevCurrentPos");
            fields.push("_currentPos");
            fields.push("_startPosPortraitLeftToRight");
            fields.push("_startPos");
            fields.push("_page");
            fields.push("_deformedPageGridMaxEdgeCount");
            fields.push("_deformedPageGridEdgeCount");
            fields.push("_deformedPageGridEdges");
            fields.push("_deformedPageGridMaxPolygonCount");
            fields.push("_deformedPageGridPolygonCount");
            fields.push("_deformedPageGridPolygons");
            fields.push("_debugLineYELLOW2");
            fields.push("_debugLineYELLOW");
            fields.push("_debugLineRED");
            fields.push("_debugLineBLUE");
            fields.push("_debugLineGREEN");
            fields.push("_debugLines");
            fields.push("_pageCurlShadowRenderer");
            fields.push("_wholePageRect");
            fields.push("_deformedPageRenderer");
            fields.push("m_image_cache");
            fields.push("_pageDist");
            fields.push("_mode");
            fields.push("_currentOrientation");
            fields.push("__MAX_PAGE_TYPE__");
            fields.push("M__PI");
            super.getFieldNames(fields);
        }
}
