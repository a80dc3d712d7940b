// Example host, no part of the library: does the loader's and the game's part (constructs the mod,
// gives the stand-in game two blocks with models), then calls each job as a calling mod would.
package example;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.textures.FilterMode;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.rendertype.OutputTarget;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.common.Mod;

import xaero.lib.NeoForgeLib;
import xaero.lib.client.graphics.XaeroRenderType;
import xaero.lib.client.level.block.BlockUtils;

public class HostExample {

	public static void main(String[] args) throws Exception {
		// The host calls the no-argument constructor itself. NeoForge's loader also constructs the
		// @Mod class, and can pass an IEventBus, ModContainer or Dist to a constructor that
		// declares them.
		NeoForgeLib.class.getDeclaredConstructor().newInstance();
		System.out.println("constructed mod " + NeoForgeLib.class.getAnnotation(Mod.class).value());

		BlockStateModelSet models = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
		BlockState glass = new BlockState("glass");
		// The game fills this set when it loads resources. The host puts each model in by hand,
		// before the translucency checks look the states up there.
		models.put(glass, model("block/glass", part(quad(null, ChunkSectionLayer.TRANSLUCENT))));
		BlockState stone = new BlockState("stone");
		BlockStateModel stoneModel = model("block/stone", part(quad(Direction.NORTH, ChunkSectionLayer.SOLID), quad(Direction.UP, ChunkSectionLayer.SOLID)),
				part(quad(Direction.NORTH, ChunkSectionLayer.CUTOUT)));
		models.put(stone, stoneModel);

		BlockUtils blockUtils = NeoForgeLib.getBlockUtils();
		ClientLevel level = new ClientLevel();
		BlockPos pos = new BlockPos(0, 64, 0);
		System.out.println("stone's north quads: " + blockUtils.getBlockModelUtils().getQuads(stoneModel, level, pos, stone, Direction.NORTH));
		System.out.println("stone's particle sprite: " + blockUtils.getBlockTextureColorUtils().getParticleIcon(models, stoneModel, level, pos, stone));
		System.out.println("glass translucent: " + blockUtils.getBlockTranslucencyUtils().shouldConsiderBlockTranslucent(level, pos, glass));
		System.out.println("stone translucent: " + blockUtils.getBlockTranslucencyUtils().shouldConsiderBlockTranslucent(level, pos, stone));

		RenderSetup.RenderSetupBuilder setup = RenderSetup.builder(XaeroRenderType.RP_POSITION_TEX_ALPHA).withTexture("Sampler0", Identifier.fromNamespaceAndPath("xaerolib", "textures/icons.png"));
		var renderType = XaeroRenderType.createRenderType("xaerolib_icons", setup);
		System.out.println("render type: " + renderType.name() + " on " + renderType.setup().pipeline.location());
		System.out.println("sampler: " + XaeroRenderType.getSimpleSampler(FilterMode.LINEAR));
		System.out.println("basic pipeline: " + XaeroRenderType.getBasicRenderPipeline().location());
		System.out.println("output target: " + XaeroRenderType.getOutputStateTarget(new OutputTarget(new RenderTarget(854, 480))));
	}

	private static BakedQuad quad(Direction cullFace, ChunkSectionLayer layer) {
		return new BakedQuad(cullFace, new BakedQuad.MaterialInfo(layer));
	}

	private static BlockStateModelPart part(BakedQuad... quads) {
		return new BlockStateModelPart(List.of(quads));
	}

	private static BlockStateModel model(String sprite, BlockStateModelPart... parts) {
		return new BlockStateModel(List.of(parts), new Material.Baked(new TextureAtlasSprite(Identifier.fromNamespaceAndPath("minecraft", sprite))));
	}

}
