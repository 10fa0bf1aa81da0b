/*
 * Advances the ball by one step each time update is called. Tilt from Accelerometer becomes
 * acceleration. Holes, bumpers and the level's gridX/gridY field then add to the velocity,
 * friction slows it, and each axis is clamped. The position then moves, and rectangular blocks and
 * the 240x400 board edges push the ball back out and reflect its velocity. All geometry is read
 * from parent.level on every call. Hole 0 finishes the level and records the time since reset; any
 * other hole sends the ball back to the start.
 */
package Game;

public final class Ball
{
	/**
	 * Velocity is in pixels per update call, limited to -7..7 before each move.
	 */
	private float velocityY;
	private float velocityX;
     
	public float posX;
	public float posY;
     
	/**
	 * Holds last call's scaled tilt so the next call can blend it in.
	 */
	private float prevAccelX;
	private float prevAccelY;
	private Midlet parent;
	
	/**
	 * Set by reset; hole 0 measures the level time from it in milliseconds.
	 */
	private long startTime;
     
	public Ball(Midlet m)
	{
	 parent=m;
	}

    
	public final void reset() 
	{
		velocityX = 0;
		velocityY = 0;
		posX = parent.level.startX;
		posY = parent.level.startY;
		startTime=System.currentTimeMillis();
	}
    
    public final void update() 
    {
		float xtmp = (float)((float)Accelerometer.tiltX/10.0);
         
    	// smoothing
    	velocityX = (float)(velocityX + (0.7*xtmp + 0.3*prevAccelX));
		prevAccelX = xtmp;
		// The y tilt is negated before scaling, so its sign is opposite to the x term's handling.
		float ytmp = (float)((float)-Accelerometer.tiltY/10.0);
                 
    	// smoothing
    	velocityY = (float)(velocityY + (0.7*ytmp + 0.3*prevAccelY));
		prevAccelY = ytmp;
                
		
		
    //check for collision with hole
        	
		for(int i=0; i< parent.level.holeX.length; i++)
		{
			float len=distanceTo(parent.level.holeX[i],parent.level.holeY[i]);
			
			// The ball counts as fallen in within 5 pixels of a hole centre.
			if(len < 5) 
	        {  
			 	velocityY=0;
				velocityX=0;
			 	// Holes other than 0 stop the ball and, with vibration enabled, give a short buzz
			 	// before the reset below.
			 	if(i!=0)
			 	{
			 		if (parent.wibracje) parent.display.vibrate(100);
			 	}
			 	else
			 	{
			 		
			 		long now=System.currentTimeMillis()-startTime;
			 		parent.scores.addTime(now);
			 		
			 		if (parent.wibracje) parent.display.vibrate(1000);
			 		// The reset that follows runs after nextLevel, so the ball is placed at the
			 		// new level's start; break skips the remaining holes.
			 		parent.nextLevel();
			 	}
			 	reset();
	        	break;
	        }
			else if(len < 12) 
	        {  
			 	// Between 5 and 12 pixels the ball is pulled toward the hole, more strongly when
			 	// closer; at len 6 each axis gets 2 toward the centre.
			 	float push=12/len;
			 	velocityX+=(posX>parent.level.holeX[i]?-1:1)*push;
			 	velocityY+=(posY>parent.level.holeY[i]?-1:1)*push;
			 	
	        }
		}
		
		// check bumpers
    	
					
    	for(int i=0; i< parent.level.bumperX.length; i++)
    	{
    		float len=distanceTo(parent.level.bumperX[i], parent.level.bumperY[i]) ;

	        // Within 20 pixels a bumper pushes outward by 10/len per axis; at len 10 that adds 1
	        // away from it on each axis.
	        if(len < 20) 
	        {  
	            // push away from bumper
	        	float push=10/len;
	            velocityX += (posX<parent.level.bumperX[i]?-1:1)*push;
	            velocityY += (posY<parent.level.bumperY[i]?-1:1)*push;
	        }
    	}

    	
    	//warping
    	velocityX = (float)(velocityX + parent.level.gridX[(int)posX][(int)posY]/20.0);
    	// The grids are indexed by the truncated position; the edge clamp at the end of update
    	// keeps later positions within 8..232 for x and 8..392 for y.
    	velocityY = (float)(velocityY + parent.level.gridY[(int)posX][(int)posY]/20.0);
                
    	//friction - bardzo przyblizone
		float xFriction = 0.1f;
		float yFriction = 0.1f;
    	boolean xSign = velocityX>0;
		boolean ySign = velocityY>0;
		
		float abx=Math.abs(velocityX);
		float aby=Math.abs(velocityY);
		
		// A total friction of 0.1 is split between the axes by their share of speed; for vx 3 and
		// vy 1, f is 0.75, so x loses 0.075 and y loses 0.025. Math.min and Math.max cap the loss
		// at the current speed, so friction brings a component to 0 but never reverses it.
		if(abx != 0 && aby !=0) 
		{
			double f=abx/(abx+aby);
			velocityX = (float)(xSign ? velocityX-Math.min(velocityX, xFriction*f) : velocityX-Math.max(velocityX, -xFriction*f));

			velocityY = (float)(ySign ? velocityY-Math.min(velocityY, yFriction*(1-f)) : velocityY-Math.max(velocityY, -yFriction*(1-f)));

		}
		else if (abx != 0)
		{
			velocityX = (xSign ? velocityX-Math.min(velocityX, xFriction) : velocityX-Math.max(velocityX, -xFriction));
		}
		else if (aby !=0)
		{
			velocityY = (ySign ? velocityY-Math.min(velocityY, yFriction) : velocityY-Math.max(velocityY, -yFriction));
		}
		
        // clamp velocity to [-7, 7]
        if(this.velocityX > 7) 
        {
        	velocityX = 7;
        }
        if(velocityX < -7) 
        {
        	velocityX = -7;
        }
        if(velocityY > 7) 
        {
        	velocityY = 7;
        }
        if(velocityY < -7) 
        {
         velocityY = -7;
        }

        //----------------- vt+1
        this.posX += velocityX;
        this.posY += velocityY;

   
       // For each block, finds the nearest side (1 left, 2 right, 3 top, 4 bottom) or corner (5 to
       // 8). Sides count only while the ball lies within the block's span on the other axis, and
       // min starts at 100 so any real distance replaces it.
       for(int i=0;i<parent.level.blockX1.length;i++)
       {
    	int X1=parent.level.blockX1[i];
    	int X2=parent.level.blockX2[i];
    	
    	int Y1=parent.level.blockY1[i];
    	int Y2=parent.level.blockY2[i];
           int m = 0;
           float min = 100;
           if(this.posY >= Y1 && this.posY <= Y2) 
           {
         	  float l1 = Math.abs(X1 - this.posX);
               if(min > l1) 
               {
                   min = l1;
                   m = 1;
               }
         	  float l2 =Math.abs(X2 - this.posX);
               if(min > l2) 
               {
                   min = l2;
                   m = 2;
               }
           }

           if(this.posX >= X1 && this.posX <= X2) 
           {
         	  float l = Math.abs(Y1 - this.posY);
               if(min > l) 
               {
                   min = l;
                   m = 3;
               }

         	  float l3 = Math.abs(Y2 - this.posY);
               if(min > l3) 
               {
                   min = l3;
                   m = 4;
               }
           }

           //-----rogi----

     	  float l4 = distanceTo(X1,Y1);
           if(min > l4) 
           {
               min = l4;
               m = 5;
           }

     	  float d = distanceTo(X2,Y1);
           if(min > d) 
           {
               min = d;
               m = 6;
           }

     	   d = distanceTo(X1,Y2);
           if(min > d) 
           {
               min = d;
               m = 7;
           }

     	  d = distanceTo(X2,Y2);
           if(min > d) 
           {
               min = d;
               m = 8;
           }

           // ignore blocks farther than the ball radius (8)
           m = (min > 8) ? 0 : m;

           switch(m) 
           {
               case 0:
                   break;
               case 1:
                   // from the left
            	   reflectVelocityX();
                   // Places the ball centre one radius (8) outside the touched side.
                   posX = X1 - 8;
                   break;
               case 2:
                   // from the right
            	  reflectVelocityX();
            	  posX = X2 + 8;
                   break;

               case 3:
                   // from the top
                   reflectVelocityY();
                   posY = Y1 - 8;
                   break;

               case 4:
                   // from the bottom
                   reflectVelocityY();
                   posY = Y2 + 8;
                   break;

               default:
                   // corner: push the ball out along the line to the corner
                   int xx=0;
                   int yy=0;
                       
                   switch(m) {
                       case 5:
                           xx=X1;
                           yy=Y1;
                           break;
                       case 6:
                           xx=X2;
                           yy=Y1;
                           break;
                       case 7:
                           xx=X1;
                           yy=Y2;
                           break;
                       case 8:
                           xx=X2;
                           yy=Y2;
                           break;
                   }
                   
                   
						float ko = distanceTo(xx,yy);
                   		// Reflects the axis on which the ball is farther from the corner.
                   		if(Math.abs(xx - posX) > Math.abs(yy - posY)) 
                   		{
                   			reflectVelocityX();
                   		}
                   		else 
                   		{
                   			reflectVelocityY();
                   		}
                   		// Rescales the corner-to-ball vector to length 8; for a corner at
                   		// (100,100) and ball at (104,103), ko is 5 and the ball moves to
                   		// (106.4,104.8).
                   		posY = ((8 * (posY-yy)) / ko) +yy;
                   		posX = ((8 * (posX-xx)) / ko) +xx;
                   		break;
                   }
            
           }

       
       
    	
	        // The board limits keep the 8-pixel radius inside 240x400, reflecting velocity at each
	        // wall.
	        if(posX < 8)
	        {
	        	reflectVelocityX();
	            posX = 8;
	        }

	        if(posX > 232)
	        {
	        	reflectVelocityX();
	            posX = 232;
	        }

	        if(posY < 8)
	        {
	        	reflectVelocityY();
	            posY = 8;
	        }

	        if(posY > 392)
	        {
	        	reflectVelocityY();
	            posY = 392;
	        }
    }
    
	private void reflectVelocityX() {
        // Reverses the direction and keeps about 71% of the speed; 7 becomes -5.
        velocityX = -this.velocityX / 1.4f;
    }

    private void reflectVelocityY() {
        velocityY = -this.velocityY / 1.4f;
    }
    
    private float distanceTo(int xx, int yy) 
    {
        // Straight-line distance from the ball centre to the given point.
        return (float) Math.sqrt((double)((xx -  posX) * (xx -  posX)) + (yy -  posY) *  (yy -  posY));
    }
}
