/*
 * Exercises the three helpers of the mod's BlockUtils against stubbed game classes. The mod is
 * constructed once before all tests, and models are assembled from the small quad, part and model
 * helpers at the bottom. A state that a check must look up is first registered in the shared model
 * set from Minecraft.getInstance().
 */
package xaero.lib.client.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xaero.lib.NeoForgeLib;

class BlockUtilsTest {

	private static final ClientLevel LEVEL = new ClientLevel();
	private static final BlockPos POS = new BlockPos(1, 2, 3);
	/**
	 * The same set the translucency check reads, so whatever is put here is what it finds.
	 */
	private static final BlockStateModelSet MODELS = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
	private static BlockUtils blockUtils;

	@BeforeAll
	static void startMod() {
		// Constructing the mod is what creates the BlockUtils; the instance itself is dropped.
		new NeoForgeLib();
		blockUtils = NeoForgeLib.getBlockUtils();
	}

	@Test
	void quadsOfAFaceComeFromEveryPartOfOnlyThatModel() {
		BakedQuad first = quad(Direction.NORTH, ChunkSectionLayer.SOLID);
		BakedQuad second = quad(Direction.NORTH, ChunkSectionLayer.CUTOUT);
		BlockStateModel model = model(part(first, quad(Direction.UP, ChunkSectionLayer.SOLID)), part(second));
		BlockState state = new BlockState("two_parts");
		// For NORTH, the result holds the NORTH quads of both parts in part order, first then
		// second; the UP quad is left out.
		List<BakedQuad> quads = blockUtils.getBlockModelUtils().getQuads(model, LEVEL, POS, state, Direction.NORTH);
		assertEquals(List.of(first, second), quads);
		// Each call must give a fresh list, so a caller that appends to one result cannot change a
		// later one.
		assertNotSame(quads, blockUtils.getBlockModelUtils().getQuads(model, LEVEL, POS, state, Direction.NORTH));

		BakedQuad other = quad(Direction.NORTH, ChunkSectionLayer.TRANSLUCENT);
		// A query on a different model returns only its own quad, so nothing from the earlier
		// calls carries over.
		assertEquals(List.of(other), blockUtils.getBlockModelUtils().getQuads(model(part(other)), LEVEL, POS, new BlockState("other"), Direction.NORTH));
	}

	@Test
	void particleIconIsTheSpriteOfTheParticleMaterial() {
		BlockStateModel model = model(part());
		// The icon must be the very sprite of the model's particle material.
		assertSame(model.particle().sprite(), blockUtils.getBlockTextureColorUtils().getParticleIcon(MODELS, model, LEVEL, POS, new BlockState("particle")));
	}

	@Test
	void aBlockIsTranslucentWhenAnyQuadOfItsModelIs() {
		// An unculled (null face) translucent quad counts even though the part's other quad is
		// solid.
		assertTrue(translucent("unculled_translucent", part(quad(Direction.UP, ChunkSectionLayer.SOLID), quad(null, ChunkSectionLayer.TRANSLUCENT))));
		// A translucent quad in a second part, on the EAST face, is enough.
		assertTrue(translucent("east_translucent", part(quad(null, ChunkSectionLayer.SOLID)), part(quad(Direction.EAST, ChunkSectionLayer.TRANSLUCENT))));
		// Solid and cutout quads alone must give false.
		assertFalse(translucent("solid", part(quad(null, ChunkSectionLayer.SOLID), quad(Direction.EAST, ChunkSectionLayer.CUTOUT))));
	}

	private static boolean translucent(String name, BlockStateModelPart... parts) {
		BlockState state = new BlockState(name);
		// The check takes only the state, so the model is registered under it first, each call
		// with its own state name.
		MODELS.put(state, model(parts));
		return blockUtils.getBlockTranslucencyUtils().shouldConsiderBlockTranslucent(LEVEL, POS, state);
	}

	private static BakedQuad quad(Direction cullFace, ChunkSectionLayer layer) {
		// A null cull face makes the quad unculled, which is what getQuads returns for a null
		// direction.
		return new BakedQuad(cullFace, new BakedQuad.MaterialInfo(layer));
	}

	private static BlockStateModelPart part(BakedQuad... quads) {
		return new BlockStateModelPart(List.of(quads));
	}

	private static BlockStateModel model(BlockStateModelPart... parts) {
		return new BlockStateModel(List.of(parts), new Material.Baked(new TextureAtlasSprite(Identifier.fromNamespaceAndPath("minecraft", "block/test"))));
	}

}
